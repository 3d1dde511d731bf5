package u5;

/**
 * Stand-in for the ad SDK's nf0; the ad SDK can't be had here.
 */
public class nf0 extends app.di.Assembled {

    public nf0(Object p0) {
        super(p0);
    }
}

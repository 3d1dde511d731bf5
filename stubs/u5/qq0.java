package u5;

/**
 * Stand-in for the ad SDK's qq0; the ad SDK can't be had here.
 */
public class qq0 extends app.di.Assembled {

    public qq0(Object p0) {
        super(p0);
    }
}

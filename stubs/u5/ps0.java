package u5;

/**
 * Stand-in for the ad SDK's ps0; the ad SDK can't be had here.
 */
public class ps0 extends app.di.Assembled {

    public ps0(Object p0) {
        super(p0);
    }
}

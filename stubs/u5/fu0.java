package u5;

/**
 * Stand-in for the ad SDK's fu0; the ad SDK can't be had here.
 */
public class fu0 extends app.di.Assembled {

    public fu0(Object p0) {
        super(p0);
    }
}

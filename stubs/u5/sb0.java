package u5;

/**
 * Stand-in for the ad SDK's sb0; the ad SDK can't be had here.
 */
public class sb0 extends app.di.Assembled {
    public static app.di.Assembled c(Object p0) {
        return new app.di.Assembled(p0);
    }

    public sb0(Object p0) {
        super(p0);
    }
}

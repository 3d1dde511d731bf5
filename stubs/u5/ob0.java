package u5;

/**
 * Stand-in for the ad SDK's ob0; the ad SDK can't be had here.
 */
public class ob0 extends app.di.Assembled {

    public ob0(Object p0) {
        super(p0);
    }
}

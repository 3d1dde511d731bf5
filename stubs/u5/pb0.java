package u5;

/**
 * Stand-in for the ad SDK's pb0; the ad SDK can't be had here.
 */
public class pb0 extends app.di.Assembled {

    public pb0(Object p0) {
        super(p0);
    }
}

package u5;

/**
 * Stand-in for the ad SDK's o02; the ad SDK can't be had here.
 */
public class o02 extends app.di.Assembled {

    public o02(Object p0) {
        super(p0);
    }
}

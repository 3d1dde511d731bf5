package u5;

/**
 * Stand-in for the ad SDK's m40; the ad SDK can't be had here.
 */
public class m40 extends app.di.Assembled {

    public m40(Object p0, Object p1) {
        super(p0, p1);
    }
}

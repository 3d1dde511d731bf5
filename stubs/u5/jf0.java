package u5;

/**
 * Stand-in for the ad SDK's jf0; the ad SDK can't be had here.
 */
public class jf0 extends app.di.Assembled {

    public jf0(Object p0, Object p1) {
        super(p0, p1);
    }
}

package u5;

/**
 * Stand-in for the ad SDK's b91; the ad SDK can't be had here.
 */
public class b91 extends app.di.Assembled {

    public b91(Object p0) {
        super(p0);
    }
}

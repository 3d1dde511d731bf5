package dispatch;

/**
 * Stand-in for the ad SDK's SingleFactory; the ad SDK can't be had here.
 */
public class SingleFactory extends app.di.Assembled {

    public SingleFactory(Object p0, Object p1) {
        super(p0, p1);
    }
}

package cache;

/**
 * Stand-in for the ad SDK's ValueCache; the ad SDK can't be had here.
 */
public class ValueCache extends app.di.Assembled {

    public ValueCache(Object p0) {
        super(p0);
    }
}

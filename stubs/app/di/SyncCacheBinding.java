package app.di;

/**
 * Stand-in for the ad SDK's SyncCacheBinding; the ad SDK can't be had here.
 */
public class SyncCacheBinding extends Assembled {

    public SyncCacheBinding(Object p0) {
        super(p0);
    }
}

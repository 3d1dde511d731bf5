package app.di;

/**
 * Stand-in for the ad SDK's ScopePool; the ad SDK can't be had here.
 */
public class ScopePool extends Assembled {

    public ScopePool(Object p0) {
        super(p0);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's AppContextBinding; the ad SDK can't be had here.
 */
public class AppContextBinding extends Assembled {

    public AppContextBinding(Object p0) {
        super(p0);
    }
}

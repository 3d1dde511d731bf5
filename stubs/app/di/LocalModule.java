package app.di;

/**
 * Stand-in for the ad SDK's LocalModule; the ad SDK can't be had here.
 */
public class LocalModule extends Assembled {

    public LocalModule(Object p0) {
        super(p0);
    }
}

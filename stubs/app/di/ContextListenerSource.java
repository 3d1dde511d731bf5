package app.di;

/**
 * Stand-in for the ad SDK's ContextListenerSource; the ad SDK can't be had here.
 */
public class ContextListenerSource extends Assembled {

    public ContextListenerSource(Object p0) {
        super(p0);
    }
}

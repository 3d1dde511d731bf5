package app.di;

/**
 * Stand-in for the ad SDK's ContextMonitorFactory; the ad SDK can't be had here.
 */
public class ContextMonitorFactory extends Assembled {

    public ContextMonitorFactory(Object p0) {
        super(p0);
    }
}

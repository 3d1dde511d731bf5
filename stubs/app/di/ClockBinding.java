package app.di;

/**
 * Stand-in for the ad SDK's ClockBinding; the ad SDK can't be had here.
 */
public class ClockBinding extends Assembled {

    public ClockBinding(Object p0) {
        super(p0);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's StreamerBinding; the ad SDK can't be had here.
 */
public class StreamerBinding extends Assembled {

    public StreamerBinding(Object p0, Object p1) {
        super(p0, p1);
    }
}

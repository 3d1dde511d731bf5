package app.di;

/**
 * Stand-in for the ad SDK's StreamerOptions; the ad SDK can't be had here.
 */
public class StreamerOptions extends Assembled {

    public StreamerOptions(Object p0) {
        super(p0);
    }
}

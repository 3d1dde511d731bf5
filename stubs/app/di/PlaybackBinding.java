package app.di;

/**
 * Stand-in for the ad SDK's PlaybackBinding; the ad SDK can't be had here.
 */
public class PlaybackBinding extends Assembled {

    public PlaybackBinding(Object p0) {
        super(p0);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's ListenerGroup; the ad SDK can't be had here.
 */
public class ListenerGroup extends Assembled {

    public ListenerGroup(Object p0) {
        super(p0);
    }
}

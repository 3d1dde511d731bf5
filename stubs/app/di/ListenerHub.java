package app.di;

/**
 * Stand-in for the ad SDK's ListenerHub; the ad SDK can't be had here.
 */
public class ListenerHub extends Assembled {

    public ListenerHub(Object p0) {
        super(p0);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's ListenerAdapterFactory; the ad SDK can't be had here.
 */
public class ListenerAdapterFactory extends Assembled {

    public ListenerAdapterFactory(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's RouteEntry; the ad SDK can't be had here.
 */
public class RouteEntry extends Assembled {

    public RouteEntry(Object p0, Object p1) {
        super(p0, p1);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's EventBundle; the ad SDK can't be had here.
 */
public class EventBundle extends Assembled {

    public EventBundle(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9) {
        super(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }
}

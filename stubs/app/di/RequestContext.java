package app.di;

/**
 * Stand-in for the ad SDK's RequestContext; the ad SDK can't be had here.
 */
public class RequestContext extends Assembled {

    public RequestContext(Object p0, Object p1, Object p2, Object p3, Object p4) {
        super(p0, p1, p2, p3, p4);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's RequestIdProvider; the ad SDK can't be had here.
 */
public class RequestIdProvider extends Assembled {

    public RequestIdProvider(Object p0) {
        super(p0);
    }
}

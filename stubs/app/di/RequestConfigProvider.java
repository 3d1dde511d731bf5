package app.di;

/**
 * Stand-in for the ad SDK's RequestConfigProvider; the ad SDK can't be had here.
 */
public class RequestConfigProvider extends Assembled {

    public RequestConfigProvider(Object p0) {
        super(p0);
    }
}

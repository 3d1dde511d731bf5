package app.di;

/**
 * Stand-in for the ad SDK's RequestDataProvider; the ad SDK can't be had here.
 */
public class RequestDataProvider extends Assembled {

    public RequestDataProvider(Object p0) {
        super(p0);
    }
}

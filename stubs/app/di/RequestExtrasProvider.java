package app.di;

/**
 * Stand-in for the ad SDK's RequestExtrasProvider; the ad SDK can't be had here.
 */
public class RequestExtrasProvider extends Assembled {

    public RequestExtrasProvider(Object p0) {
        super(p0);
    }
}

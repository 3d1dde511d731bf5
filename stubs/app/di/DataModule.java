package app.di;

/**
 * Stand-in for the ad SDK's DataModule; the ad SDK can't be had here.
 */
public class DataModule extends Assembled {
    public Object requestConfig;
    public Object requestId;
    public Object requestInfo;

    public RequestExtras extras;

    public RequestExtras extras() {
        return extras;
    }
}

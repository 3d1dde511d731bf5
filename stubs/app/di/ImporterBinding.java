package app.di;

/**
 * Stand-in for the ad SDK's ImporterBinding; the ad SDK can't be had here.
 */
public class ImporterBinding extends Assembled {

    public ImporterBinding(Object p0) {
        super(p0);
    }
}

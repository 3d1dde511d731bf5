package app.di;

/**
 * Stand-in for the ad SDK's BuilderBinding; the ad SDK can't be had here.
 */
public class BuilderBinding extends Assembled {

    public BuilderBinding(Object p0) {
        super(p0);
    }
}

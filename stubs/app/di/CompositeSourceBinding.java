package app.di;

/**
 * Stand-in for the ad SDK's CompositeSourceBinding; the ad SDK can't be had here.
 */
public class CompositeSourceBinding extends Assembled {

    public CompositeSourceBinding(Object p0) {
        super(p0);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's ComposedBinding; the ad SDK can't be had here.
 */
public class ComposedBinding extends Assembled {

    public ComposedBinding(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's ContextBindingFactory; the ad SDK can't be had here.
 */
public class ContextBindingFactory extends Assembled {

    public ContextBindingFactory(Object p0) {
        super(p0);
    }
}

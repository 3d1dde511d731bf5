package app.di;

/**
 * Stand-in for the ad SDK's instance binding; the ad SDK can't be had here. It provides the
 * object it was given.
 */
public final class Instance extends Assembled {
    public Instance(Object instance) {
        super(instance);
    }

    @Override
    public Object get() {
        return inputs.get(0);
    }
}

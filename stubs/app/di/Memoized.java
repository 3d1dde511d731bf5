package app.di;

/**
 * Stand-in for the ad SDK's scoping wrapper; the ad SDK can't be had here. It hands on what its
 * input provides, asked once.
 */
public final class Memoized extends Assembled {
    private boolean resolved;
    private Object value;

    public Memoized(Object source) {
        super(source);
    }

    @Override
    public synchronized Object get() {
        if (!resolved) {
            value = provided(inputs.get(0));
            resolved = true;
        }
        return value;
    }
}

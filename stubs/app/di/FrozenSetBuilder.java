package app.di;

/**
 * Stand-in for the ad SDK's FrozenSetBuilder; the ad SDK can't be had here. It collects elements,
 * and build gives back a set that keeps them.
 */
public final class FrozenSetBuilder extends EntrySetBuilder {
    public FrozenSetBuilder(int expectedSize) {
        super(expectedSize);
    }
}

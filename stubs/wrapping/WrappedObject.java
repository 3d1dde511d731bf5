package wrapping;

/**
 * Stand-in for the ad SDK's object wrapper; the ad SDK can't be had here.
 */
public final class WrappedObject<T> {
    public final T object;

    public WrappedObject(T object) {
        this.object = object;
    }
}

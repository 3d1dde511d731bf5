package app.di;

/**
 * Stand-in for the ad SDK's ParentComponent; the ad SDK can't be had here.
 */
public class ParentComponent extends ComponentSupport {

    /** The entries a service contributes: here, the service itself. */
    public java.util.Set<Object> entriesFor(Object service) {
        return java.util.Collections.singleton(service);
    }
}

package registry;

/**
 * Stand-in for the ad SDK's ServiceRegistry; the ad SDK can't be had here.
 */
public class ServiceRegistry extends app.di.Assembled {

    public ServiceRegistry(Object p0) {
        super(p0);
    }
}

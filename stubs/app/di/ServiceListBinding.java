package app.di;

/**
 * Stand-in for the ad SDK's ServiceListBinding; the ad SDK can't be had here.
 */
public class ServiceListBinding extends Assembled {

    public ServiceListBinding(Object p0) {
        super(p0);
    }
}

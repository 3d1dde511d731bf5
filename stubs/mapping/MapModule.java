package mapping;

/**
 * Stand-in for the ad SDK's MapModule; the ad SDK can't be had here.
 */
public class MapModule extends app.di.Assembled {

    public MapModule(Object p0) {
        super(p0);
    }
}

package builders;

/**
 * Stand-in for the ad SDK's SetModule; the ad SDK can't be had here.
 */
public class SetModule extends app.di.Assembled {

    public SetModule(Object p0) {
        super(p0);
    }
}

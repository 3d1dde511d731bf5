package app.di;

/**
 * Stand-in for the ad SDK's ConfigSourceBinding; the ad SDK can't be had here.
 */
public class ConfigSourceBinding extends Assembled {

    public ConfigSourceBinding(Object p0) {
        super(p0);
    }
}

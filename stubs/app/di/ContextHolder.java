package app.di;

/**
 * Stand-in for the ad SDK's ContextHolder; the ad SDK can't be had here.
 */
public class ContextHolder extends Assembled {
    public Object label;
    public Object primaryConfig;
    public Object secondaryConfig;

    public Environment environment;

    public Environment environment() {
        return environment;
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's FeatureFlags; the ad SDK can't be had here.
 */
public class FeatureFlags extends Assembled {
    public FlagValues flagValues;
}

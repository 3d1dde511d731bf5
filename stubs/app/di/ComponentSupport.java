package app.di;

/**
 * Stand-in for the ad SDK's ComponentSupport; the ad SDK can't be had here.
 */
public class ComponentSupport extends Assembled {
    public Metadata metadata;
    public ResourceSet resources;
    public static Assembled entryForImage(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled entryForVersion(Object p0) {
        return new Assembled(p0);
    }
}

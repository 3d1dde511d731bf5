package app.di;

/**
 * Stand-in for the ad SDK's MetadataListenerFactory; the ad SDK can't be had here.
 */
public class MetadataListenerFactory extends Assembled {

    public MetadataListenerFactory(Object p0) {
        super(p0);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's AutoplayFactory; the ad SDK can't be had here.
 */
public class AutoplayFactory extends Assembled {

    public AutoplayFactory(Object p0, Object p1) {
        super(p0, p1);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's ScopedFactory; the ad SDK can't be had here.
 */
public class ScopedFactory extends Assembled {

    public ScopedFactory(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's DispatchedFactory; the ad SDK can't be had here.
 */
public class DispatchedFactory extends Assembled {

    public DispatchedFactory(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}

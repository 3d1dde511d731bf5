package app.di;

/**
 * Stand-in for the ad SDK's kt0; the ad SDK can't be had here.
 */
public class kt0 extends Assembled {

    public kt0(Object p0, Object p1) {
        super(p0, p1);
    }
}

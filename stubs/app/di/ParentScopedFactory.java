package app.di;

/**
 * Stand-in for the ad SDK's ParentScopedFactory; the ad SDK can't be had here.
 */
public class ParentScopedFactory extends Assembled {

    public ParentScopedFactory(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}

package u5;

/**
 * Stand-in for the ad SDK's qb0; the ad SDK can't be had here.
 */
public class qb0 extends app.di.Assembled {

    public qb0(Object p0, Object p1) {
        super(p0, p1);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's ExecutorBoundFactory; the ad SDK can't be had here.
 */
public class ExecutorBoundFactory extends Assembled {

    public ExecutorBoundFactory(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}

package app.di;

/**
 * Stand-in for the ad SDK's RepositoryMonitorFactory; the ad SDK can't be had here.
 */
public class RepositoryMonitorFactory extends Assembled {

    public RepositoryMonitorFactory(Object p0, Object p1) {
        super(p0, p1);
    }
}

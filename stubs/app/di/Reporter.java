package app.di;

/**
 * Stand-in for the ad SDK's Reporter; the ad SDK can't be had here.
 */
public class Reporter extends Assembled {

    public Reporter(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}

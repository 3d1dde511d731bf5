package app.di;

/**
 * Stand-in for the ad SDK's Scheduler; the ad SDK can't be had here.
 */
public class Scheduler extends Assembled {
    public int priority;

    public int priority() {
        return priority;
    }
}

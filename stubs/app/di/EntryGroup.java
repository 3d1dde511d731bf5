package app.di;

/**
 * Stand-in for the ad SDK's EntryGroup; the ad SDK can't be had here.
 */
public class EntryGroup extends Assembled {

    public EntryGroup(Object p0) {
        super(p0);
    }
}

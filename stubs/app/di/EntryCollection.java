package app.di;

/**
 * Stand-in for the ad SDK's EntryCollection; the ad SDK can't be had here.
 */
public class EntryCollection extends Assembled {

    public EntryCollection(Object p0) {
        super(p0);
    }
}

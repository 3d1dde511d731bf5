/*
 * Holds the activity plus two ints that full-screen video code stores and reads back, all as
 * public mutable fields.
 */
package app.di;

import android.app.Activity;

/**
 * What the web screen saves before it shows a video full screen, so that it can restore it.
 */
public final class FullScreenHelper {
    public final Activity activity;
    public int savedOrientation;
    public int savedSystemUiVisibility;

    public FullScreenHelper(Activity activity) {
        this.activity = activity;
    }
}

package store;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.pictorial.PictorialCallback;

/**
 * Stand-in for the analytics service, which can't be had here: it keeps the enabled state and,
 * while enabled, writes each event and its parameters to the log.
 */
public final class SharedStore implements PictorialCallback {
    private static final String TAG = "Analytics";
    public static SharedStore instance;
    private boolean enabled;

    public SharedStore(Context context) {
    }

    @Override
    public void onEvent(String eventName, Bundle bundle) {
        if (!enabled) {
            return;
        }
        StringBuilder line = new StringBuilder(eventName);
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                line.append(' ').append(key).append('=').append(bundle.get(key));
            }
        }
        Log.i(TAG, line.toString());
    }

    @Override
    public void onStateChanged(boolean active) {
        enabled = active;
    }
}

package app.di;

import android.os.RemoteException;
import android.util.Log;

/**
 * Stand-in for the ad SDK's logger; the ad SDK can't be had here.
 */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(String message, RemoteException e) {
        Log.e(TAG, message, e);
    }
}

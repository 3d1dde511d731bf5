package threading;

import android.os.Looper;

/**
 * Stand-in for the ad SDK's thread precondition; the ad SDK can't be had here.
 */
public final class ThreadChecks {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}

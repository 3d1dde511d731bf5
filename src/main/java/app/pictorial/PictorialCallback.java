/*
 * Receives named events with their Bundle, and changes between the active and inactive state.
 */
package app.pictorial;

import android.os.Bundle;

public interface PictorialCallback {

    void onEvent(String eventName, Bundle bundle);

    void onStateChanged(boolean active);

}

/*
 * Passes every touch on the view to the PictorialView's gesture detector, if one is set. It
 * returns false, so the event is not consumed and the view's normal touch handling still runs.
 */
package app.pictorial;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.braranor.locklib.PictorialView;

import kotlin.jvm.internal.Intrinsics;

public final class PictorialTouchListener implements View.OnTouchListener {
    public final PictorialView pictorialView;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PictorialView pictorialView = this.pictorialView;
        Intrinsics.checkNotNullParameter(pictorialView, "this$0");
        GestureDetector gestureDetector = pictorialView.getMDetector();
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        return false;
    }

    public PictorialTouchListener(PictorialView pictorialView) {
        this.pictorialView = pictorialView;
    }
}

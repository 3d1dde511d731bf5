/*
 * Coil Target that ignores the start, error and success drawables, so a request using it runs only
 * for its side effects.
 */
package app.pictorial;

import android.graphics.drawable.Drawable;

import coil.target.Target;

public final class PlaceholderTarget implements Target {
    @Override // coil.target.Target
    public void onStart(Drawable drawable) {
    }

    @Override // coil.target.Target
    public void onError(Drawable drawable) {
    }

    @Override // coil.target.Target
    public void onSuccess(Drawable drawable) {
    }
}

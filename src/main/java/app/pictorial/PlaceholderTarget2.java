package app.pictorial;

import android.graphics.drawable.Drawable;

/**
 * All three callbacks ignore the drawable, so this target has no side effects.
 */
public final class PlaceholderTarget2 implements v2.a_2 {
    @Override // v2.a_2
    public void f(Drawable drawable) {
    }

    @Override // v2.a_2
    public void h(Drawable drawable) {
    }

    @Override // v2.a_2
    public void k(Drawable drawable) {
    }
}

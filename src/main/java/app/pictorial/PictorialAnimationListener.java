package app.pictorial;

import android.view.View;
import android.view.animation.Animation;

import com.braranor.locklib.PictorialView;

/**
 * Completes hiding the pictorial view once its fade animation has finished.
 */
public final class PictorialAnimationListener implements Animation.AnimationListener {
    public final PictorialView view;

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // Order after the fade: clear the cache, drop the loading flag and the finished animation
        // reference, then hide the view.
        this.view.clearCacheAndExit();
        this.view.isLoading = false;
        this.view.fadeAnimation = null;
        this.view.setVisibility(View.GONE);
    }

    public PictorialAnimationListener(PictorialView pictorialView) {
        this.view = pictorialView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Handles the two outcomes of a privacy prompt shown by a PictorialView. Both close the view's
 * current dialog, clear it from the view and empty the memory cache of the Coil image loader.
 * Dismissing the prompt also opens the cookies dialog when the stored flag allows it and the
 * view's context is an Activity.
 */
package com.braranor.locklib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDialog;

import coil.Coil;
import coil.ImageLoader;
import coil.memory.MemoryCache;

import kotlin.jvm.internal.Intrinsics;

public final class PictorialDialogHandler implements PrivacyPromptDialog.PromptListener {
    public final SharedPreferences sharedPreferences;
    public final PictorialView pictorialView;


    public PictorialDialogHandler(PictorialView pictorialView, SharedPreferences sharedPreferences) {
        this.pictorialView = pictorialView;
        this.sharedPreferences = sharedPreferences;
    }

    @Override // com.braranor.locklib.PrivacyPromptDialog.PromptListener
    public void onConfirm() {
        // The view must still hold a dialog here; a second call after setDialog(null) fails the
        // null check.
        AppCompatDialog dialog = this.pictorialView.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        this.pictorialView.setDialog(null);
        ImageLoader instance = Coil.imageLoader(pictorialView.getContext());
        MemoryCache store = instance.getMemoryCache();
        if (store != null) {
            store.clear();
        }
    }

    @Override
    public void onDismiss() {
        AppCompatDialog dialog = this.pictorialView.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        this.pictorialView.setDialog(null);
        ImageLoader instance = Coil.imageLoader(pictorialView.getContext());
        MemoryCache store = instance.getMemoryCache();
        if (store != null) {
            store.clear();
        }
        // The flag defaults to true, so a preference that was never written still leads to the
        // cookies dialog.
        if (this.sharedPreferences.getBoolean("CONFIG_SHOW_COOKIES_DIALOG", true)) {
            Context context = this.pictorialView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // A non-Activity context, such as an application context, skips the cookies dialog.
            if (context instanceof Activity) {
                this.pictorialView.showCookiesDialog();
            }
        }
    }
}

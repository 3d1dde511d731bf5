/*
 * When the dialog it is attached to is dismissed, sets PrivacyFragment's revert toggle to match
 * the stored AGREE_TERMS value. A canceled withdrawal therefore leaves the toggle unchanged, and a
 * confirmed one shows it cleared.
 */
package app.pictorial;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class RevertOnDismissListener implements DialogInterface.OnDismissListener {
    public final PrivacyFragment fragment;
    public final SharedPreferences prefs;

    public RevertOnDismissListener(PrivacyFragment privacyFragment, SharedPreferences sharedPreferences) {
        this.fragment = privacyFragment;
        this.prefs = sharedPreferences;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PrivacyFragment privacyFragment = this.fragment;
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNullParameter(privacyFragment, "this$0");
        Intrinsics.checkNotNullParameter(sharedPreferences, "$sp");
        ImageView imageView = privacyFragment.revertToggle;
        if (imageView != null) {
            // apply() updates the in-memory value at once, so a withdrawal stored just before
            // dismiss is already seen here. A missing key counts as agreed, and the toggle then
            // shows selected.
            imageView.setSelected(sharedPreferences.getBoolean("AGREE_TERMS", true));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cbRevert");
            throw null;
        }
    }
}

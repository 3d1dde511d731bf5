/*
 * Handles taps on the privacy screen's consent toggle, whose selected state mirrors the
 * AGREE_TERMS preference. When the toggle is selected, it only opens a TermsDialog and leaves the
 * stored value alone. When it is not selected, it grants consent again at once.
 */
package app.pictorial;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public final class ConsentToggleListener implements View.OnClickListener {
    public final PrivacyFragment fragment;
    public final SharedPreferences prefs;

    public ConsentToggleListener(PrivacyFragment privacyFragment, SharedPreferences sharedPreferences) {
        this.fragment = privacyFragment;
        this.prefs = sharedPreferences;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageView imageView = this.fragment.revertToggle;
        if (imageView.isSelected()) {
            // Consent is currently given: ask before withdrawing it
            TermsDialog termsDialog = new TermsDialog(this.fragment.requireActivity());
            termsDialog.setOnDismissListener(new RevertOnDismissListener(this.fragment, this.prefs));
            termsDialog.show();
            PictorialUtils.INSTANCE.trackEvent("ShowWithdrawDialog", null);
            return;
        }
        // Re-granting path: the event carries withdraw=false, then the stored flag, analytics and
        // the toggle are all switched on in one go so the three stay in step.
        Bundle bundle = new Bundle();
        bundle.putString("withdraw", "false");
        PictorialUtils.INSTANCE.trackEvent("Withdraw", bundle);
        this.prefs.edit().putBoolean("AGREE_TERMS", true).apply();
        PictorialUtils.INSTANCE.setAnalyticsEnabled(true);
        ImageView imageView2 = this.fragment.revertToggle;
        imageView2.setSelected(true);
    }
}

/*
 * Handles the two rows of TermsFragment by opening a web page through PictorialUtils. Type 0 opens
 * the user agreement with the device language added, and any other type opens the fixed
 * terms-of-use page.
 */
package app.pictorial;

import android.view.View;

import java.util.Locale;

public final class TermsClickListener implements View.OnClickListener {
    public final TermsFragment fragment;
    public final int type;

    public TermsClickListener(TermsFragment termsFragment, int type) {
        this.type = type;
        this.fragment = termsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TermsFragment termsFragment = this.fragment;
                // getLanguage gives the default locale's language code, for example "en", which is
                // placed last in the query string.
                PictorialUtils.INSTANCE.openWebPage(termsFragment.requireActivity(), "https://legal-docs.example/user-agreement-wallpaper.html?language=" + Locale.getDefault().getLanguage());
                return;
            default:
                TermsFragment termsFragment2 = this.fragment;
                PictorialUtils.INSTANCE.openWebPage(termsFragment2.requireActivity(), "https://www.taboola.com/policies/terms-of-use");
                return;
        }
    }
}

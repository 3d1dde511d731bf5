/*
 * Click handler that opens the URL fixed at construction through PictorialUtils, using the
 * fragment's activity; requireActivity throws if the fragment is detached.
 */
package app.pictorial;

import android.view.View;

public final class PrivacyLinkListener implements View.OnClickListener {
    public final PrivacyFragment fragment;
    public final String url;

    public PrivacyLinkListener(PrivacyFragment privacyFragment, String str) {
        this.fragment = privacyFragment;
        this.url = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = this.url;
        PictorialUtils.INSTANCE.openWebPage(this.fragment.requireActivity(), str);
    }
}

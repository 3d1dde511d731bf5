/*
 * Clickable text span for PrivacyPromptDialog that opens the terms page in a viewer app, with the
 * device's language code as the language parameter.
 */
package app.pictorial;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braranor.locklib.PrivacyPromptDialog;

import java.util.Locale;

public final class TermsLinkSpan extends ClickableSpan {
    public final PrivacyPromptDialog dialog;

    public TermsLinkSpan(PrivacyPromptDialog privacyPromptDialog) {
        this.dialog = privacyPromptDialog;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        // Any failure, such as no app able to handle the VIEW intent, is swallowed, so the tap
        // does nothing.
        try {
            this.dialog.getCtx().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://legal-docs.example/terms-wallpaper.html?language=" + Locale.getDefault().getLanguage())));
        } catch (Exception unused) {
        }
    }
}

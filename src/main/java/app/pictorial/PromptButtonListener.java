/*
 * Routes every click on the privacy prompt to one action chosen by a number fixed at construction.
 * The accepting, cookie and mobile data branches write flags through PictorialUtils preferences,
 * then dismiss the dialog and tell its optional listener. Type 2 also turns analytics on and
 * starts the start worker once consent is stored. Types 0 and 1 end the host activity instead, and
 * any number not listed falls to the mobile data branch.
 */
package app.pictorial;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.braranor.locklib.PrivacyPromptDialog;

/**
 * One listener class serves every PrivacyPromptDialog button, and type picks the action.
 */
public final class PromptButtonListener implements View.OnClickListener {
    /**
     * The dialog whose context, listener and dismiss every branch uses; the listener keeps it for
     * as long as the listener lives.
     */
    public final PrivacyPromptDialog dialog;
    /**
     * Picks the branch in onClick: values 0 to 5 each have a case, and every other int, negatives
     * included, takes default.
     */
    public final int type;

    public PromptButtonListener(PrivacyPromptDialog privacyPromptDialog, int type) {
        this.type = type;
        this.dialog = privacyPromptDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch returns right after its work, so no case falls through into the next.
        switch (this.type) {
            // Types 0 and 1 act the same. They dismiss, then finish the host only when the dialog
            // context is an Activity.
            case 0:
                PrivacyPromptDialog privacyPromptDialog = this.dialog;
                privacyPromptDialog.dismiss();
                // getCtx, not getContext, is checked for an Activity, so a dialog built on a
                // non-activity context only closes.
                Context context = privacyPromptDialog.getCtx();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                    return;
                }
                return;
            case 1:
                PrivacyPromptDialog privacyPromptDialog2 = this.dialog;
                privacyPromptDialog2.dismiss();
                Context context2 = privacyPromptDialog2.getCtx();
                if (context2 instanceof Activity) {
                    ((Activity) context2).finish();
                    return;
                }
                return;
            // Accept: record terms and privacy agreement, enable analytics and run start. Then
            // dismiss and call onDismiss, not onConfirm.
            case 2:
                PrivacyPromptDialog privacyPromptDialog3 = this.dialog;
                PictorialUtils pictorialUtils = PictorialUtils.INSTANCE;
                // Type 2 opens the preferences from getCtx's application context but hands the
                // worker getContext's application context.
                Context applicationContext = privacyPromptDialog3.getCtx().getApplicationContext();
                // A single apply commits both agreement flags together.
                pictorialUtils.getPrefs(applicationContext).edit().putBoolean("AGREE_TERMS", true).putBoolean("AGREE_PRIVACY", true).apply();
                pictorialUtils.setAnalyticsEnabled(true);
                Context applicationContext2 = privacyPromptDialog3.getContext().getApplicationContext();
                // apply updates the in-memory preferences at once, so the worker started here
                // already sees AGREE_TERMS as true; the flags must be written before this call,
                // since the start worker does nothing without consent.
                pictorialUtils.runStartWorker(applicationContext2, true, true);
                privacyPromptDialog3.dismiss();
                PrivacyPromptDialog.PromptListener promptListener = privacyPromptDialog3.listener;
                // The listener is optional. When it is null, the dialog only closes.
                if (promptListener != null) {
                    promptListener.onDismiss();
                    return;
                }
                return;
            // Decline cookies: stop showing the cookie dialog, store the time of refusal in
            // milliseconds and turn cookies off, then confirm.
            case 3:
                PrivacyPromptDialog privacyPromptDialog4 = this.dialog;
                PictorialUtils pictorialUtils2 = PictorialUtils.INSTANCE;
                Context context3 = privacyPromptDialog4.getContext();
                // The refusal time comes from System.currentTimeMillis, so it is wall-clock time
                // and moves if the device clock is changed.
                pictorialUtils2.getPrefs(context3).edit().putBoolean("CONFIG_SHOW_COOKIES_DIALOG", false).putLong("CONFIG_SHOW_COOKIES_DIALOG_TIMESTAMP", System.currentTimeMillis()).putBoolean("CONFIG_COOKIES", false).apply();
                privacyPromptDialog4.dismiss();
                PrivacyPromptDialog.PromptListener promptListener2 = privacyPromptDialog4.listener;
                if (promptListener2 != null) {
                    promptListener2.onConfirm();
                    return;
                }
                return;
            // Accept cookies: the same as type 3 but with no timestamp, and cookies are turned on.
            case 4:
                PrivacyPromptDialog privacyPromptDialog5 = this.dialog;
                PictorialUtils pictorialUtils3 = PictorialUtils.INSTANCE;
                Context context4 = privacyPromptDialog5.getContext();
                // No timestamp is written here, so CONFIG_SHOW_COOKIES_DIALOG_TIMESTAMP keeps
                // whatever an earlier refusal stored.
                pictorialUtils3.getPrefs(context4).edit().putBoolean("CONFIG_SHOW_COOKIES_DIALOG", false).putBoolean("CONFIG_COOKIES", true).apply();
                privacyPromptDialog5.dismiss();
                PrivacyPromptDialog.PromptListener promptListener3 = privacyPromptDialog5.listener;
                if (promptListener3 != null) {
                    promptListener3.onConfirm();
                    return;
                }
                return;
            // Dismiss and confirm only. No preference is written.
            case 5:
                PrivacyPromptDialog privacyPromptDialog6 = this.dialog;
                privacyPromptDialog6.dismiss();
                PrivacyPromptDialog.PromptListener promptListener4 = privacyPromptDialog6.listener;
                if (promptListener4 != null) {
                    promptListener4.onConfirm();
                    return;
                }
                return;
            // Any other type turns mobile data on before confirming.
            default:
                PrivacyPromptDialog privacyPromptDialog7 = this.dialog;
                PictorialUtils pictorialUtils4 = PictorialUtils.INSTANCE;
                Context context5 = privacyPromptDialog7.getContext();
                // This branch only ever sets CONFIG_MOBILE_DATA to true; nothing in this listener
                // sets it back to false.
                pictorialUtils4.getPrefs(context5).edit().putBoolean("CONFIG_MOBILE_DATA", true).apply();
                privacyPromptDialog7.dismiss();
                PrivacyPromptDialog.PromptListener promptListener5 = privacyPromptDialog7.listener;
                if (promptListener5 != null) {
                    promptListener5.onConfirm();
                    return;
                }
                return;
        }
    }
}

/*
 * Handles the Cancel and OK buttons of TermsDialog, with the action code given at construction
 * choosing the behavior. Code 0 only dismisses the dialog. Any other code withdraws consent and
 * then dismisses. TermsDialog builds one listener with 0 for Cancel and one with 1 for OK.
 */
package app.pictorial;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Only 0 is treated specially, so 1 and every other value take the withdrawal branch.
     */
    public final int action;
    public final TermsDialog dialog;

    public DialogButtonListener(TermsDialog termsDialog, int i) {
        this.action = i;
        this.dialog = termsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TermsDialog termsDialog = this.dialog;
                Intrinsics.checkNotNullParameter(termsDialog, "this$0");
                termsDialog.dismiss();
                return;
            default:
                TermsDialog termsDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(termsDialog2, "this$0");
                // Withdrawal order: the Withdraw event is tracked, analytics is switched off, and
                // only then is AGREE_TERMS stored as false. apply() writes it asynchronously.
                Bundle bundle = new Bundle();
                bundle.putString("withdraw", "true");
                PictorialUtils pictorialUtils = PictorialUtils.INSTANCE;
                pictorialUtils.trackEvent("Withdraw", bundle);
                pictorialUtils.setAnalyticsEnabled(false);
                // The preferences are opened through the application context of the dialog's
                // stored context, not through the dialog itself.
                Context applicationContext = termsDialog2.context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "ctx.applicationContext");
                pictorialUtils.getPrefs(applicationContext).edit().putBoolean("AGREE_TERMS", false).apply();
                termsDialog2.dismiss();
                return;
        }
    }
}

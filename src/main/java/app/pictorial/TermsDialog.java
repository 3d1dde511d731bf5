/*
 * Bottom-sheet dialog for confirming a withdrawal of consent, whose OK button stays disabled
 * during a countdown. The constructor inflates the layout against the activity's content view and
 * wires Cancel and OK to DialogButtonListener with actions 0 and 1. It then posts the first
 * CountdownRunnable on the OK button. Each run decrements countdown and posts a new runnable one
 * second later, until the count reaches zero. At zero the button shows its final label and is
 * enabled.
 */
package app.pictorial;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braranor.locklib.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class TermsDialog extends BottomSheetDialog {
    public final Context context;
    /**
     * Starts at 11, and the first run, posted without delay, lowers it to 10. The label therefore
     * counts from 10 down to 1, and OK becomes enabled about ten seconds after the first run.
     */
    public int countdown;
    public TextView btnOk;

    public TermsDialog(Context context) {
        super(context, R.style.MyBottomSheetBottomDialogTheme);
        this.context = context;
        this.countdown = 11;
        // The context must be an Activity, because it is cast to find the content view used as the
        // inflation parent.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_terms, (ViewGroup) ((Activity) context).findViewById(android.R.id.content), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "{\n            LayoutInfl\u2026ontent), false)\n        }");
        ((TextView) inflate.findViewById(R.id.btnCancel)).setOnClickListener(new DialogButtonListener(this, 0));
        View findViewById = inflate.findViewById(R.id.btnOK);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.btnOK)");
        this.btnOk = (TextView) findViewById;
        this.btnOk.setOnClickListener(new DialogButtonListener(this, 1));
        TextView textView = this.btnOk;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnOk");
            throw null;
        }
        // The first tick runs when the button's message queue handles it, not synchronously inside
        // the constructor.
        textView.post(new CountdownRunnable());
        setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setDismissWithAnimation(true);
        setCanceledOnTouchOutside(false);
    }

    // Keeps the OK button disabled while counting down once per second
    public final class CountdownRunnable implements Runnable {
        @Override
        public void run() {
            TermsDialog termsDialog = TermsDialog.this;
            int i = termsDialog.countdown - 1;
            termsDialog.countdown = i;
            // While the count is positive, the button stays disabled and shows the remaining
            // seconds through the withdraw_countdown format string.
            if (i > 0) {
                TextView textView = TermsDialog.this.btnOk;
                if (textView != null) {
                    textView.setEnabled(false);
                    TermsDialog termsDialog2 = TermsDialog.this;
                    TextView textView2 = termsDialog2.btnOk;
                    if (textView2 != null) {
                        textView2.setText(termsDialog2.context.getString(R.string.withdraw_countdown, Integer.valueOf(termsDialog2.countdown)));
                        TermsDialog termsDialog3 = TermsDialog.this;
                        TextView textView3 = termsDialog3.btnOk;
                        if (textView3 != null) {
                            // A fresh runnable is posted for each tick, and the chain ends only
                            // when countdown reaches zero.
                            textView3.postDelayed(termsDialog3.new CountdownRunnable(), 1000L);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("btnOk");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("btnOk");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnOk");
                    throw null;
                }
            } else {
                TextView textView4 = termsDialog.btnOk;
                if (textView4 != null) {
                    // At zero the label changes to withdraw_ok and the button is enabled, and no
                    // further tick is posted.
                    textView4.setText(R.string.withdraw_ok);
                    TextView textView5 = TermsDialog.this.btnOk;
                    if (textView5 != null) {
                        textView5.setEnabled(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("btnOk");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnOk");
                    throw null;
                }
            }
        }
    }
}

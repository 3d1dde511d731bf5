/*
 * One click listener class serves three screens. The constructor overload sets a type code and
 * stores the screen as an untyped target, which onClick casts back. Type 0 opens the privacy
 * policy page in the device language. Type 1 forwards a back press to the settings activity's
 * dispatcher. Type 2 calls onBackPressed on the web activity.
 */
package app.pictorial;

import android.view.View;

import com.braranor.locklib.PictorialSettingsActivity;
import com.braranor.locklib.PictorialWebActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Only the constructors set this, to 0, 1 or 2. onClick casts target according to it, so the
     * type and the target's class must always match.
     */
    public final int type;
    public final Object target;

    public NavigationClickListener(PrivacyFragment privacyFragment) {
        this.type = 0;
        this.target = privacyFragment;
    }

    public NavigationClickListener(PictorialSettingsActivity pictorialSettingsActivity) {
        this.type = 1;
        this.target = pictorialSettingsActivity;
    }

    public NavigationClickListener(PictorialWebActivity pictorialWebActivity) {
        this.type = 2;
        this.target = pictorialWebActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PrivacyFragment privacyFragment = (PrivacyFragment) this.target;
                Intrinsics.checkNotNullParameter(privacyFragment, "this$0");
                // The default locale's language code, for example "fr", is appended as the
                // language query parameter of the policy page address.
                PictorialUtils.INSTANCE.openWebPage(privacyFragment.requireContext(),
                        "https://policy.example/privacy-policy-wallpaper.html?language="
                        + Locale.getDefault().getLanguage());
                return;
            case 1:
                PictorialSettingsActivity pictorialSettingsActivity = (PictorialSettingsActivity) this.target;
                Intrinsics.checkNotNullParameter(pictorialSettingsActivity, "this$0");
                pictorialSettingsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                PictorialWebActivity pictorialWebActivity = (PictorialWebActivity) this.target;
                Intrinsics.checkNotNullParameter(pictorialWebActivity, "this$0");
                pictorialWebActivity.onBackPressed();
                return;
        }
    }
}

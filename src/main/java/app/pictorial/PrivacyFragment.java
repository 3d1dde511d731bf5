/*
 * Privacy screen that shows the consent toggle and the cookie checkbox from stored preferences and
 * wires their listeners plus two link rows. onCreateView inflates the layout, then onViewCreated
 * binds views by id. ConsentToggleListener reads the public revertToggle field, so that field must
 * be assigned before any click can arrive.
 */
package app.pictorial;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.braranor.locklib.R;

public final class PrivacyFragment extends Fragment {
    public CheckBox cookieCheckBox;
    /**
     * Its selected state stands for consent given; ConsentToggleListener reads and sets it.
     */
    public ImageView revertToggle;

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        PictorialUtils.INSTANCE.trackEvent("ShowPrivacyFragment", null);
        View findViewById = view.findViewById(R.id.swt_consent);
        this.revertToggle = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.swt_cookie);
        this.cookieCheckBox = (CheckBox) findViewById2;
        Context applicationContext = requireActivity().getApplicationContext();
        SharedPreferences prefs = PictorialUtils.INSTANCE.getPrefs(applicationContext);
        ImageView imageView = this.revertToggle;
        // A missing AGREE_TERMS counts as consent given, while a missing CONFIG_COOKIES below
        // counts as off.
        imageView.setSelected(prefs.getBoolean("AGREE_TERMS", true));
        CheckBox checkBox = this.cookieCheckBox;
        checkBox.setChecked(prefs.getBoolean("CONFIG_COOKIES", false));
        // The privacy-choices row opens this stored link, and the built-in policy page is used
        // when the key has never been saved.
        String string = String.valueOf(prefs.getString("KEY_SHOW_TABOOLA_PRIVATE", "https://www.taboola.com/policies/privacy-policy#optout"));
        ImageView imageView2 = this.revertToggle;
        imageView2.setOnClickListener(new ConsentToggleListener(this, prefs));
        view.findViewById(R.id.flt_privacy_policy).setOnClickListener(new NavigationClickListener(this));
        view.findViewById(R.id.flt_privacy_choices).setOnClickListener(new PrivacyLinkListener(this, string));
        CheckBox checkBox2 = this.cookieCheckBox;
        // The listener is attached after setChecked, so restoring the saved state does not write
        // it back through PrefCheckListener.
        checkBox2.setOnCheckedChangeListener(new PrefCheckListener(prefs, 0));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_privacy, viewGroup, false);
    }
}

/*
 * Settings screen that restores the mobile-data and up-back toggles from preferences, saves later
 * changes through PrefCheckListener and links the terms and privacy rows to
 * PictorialSettingsActivity. It also shows the app's version name. Android calls onCreateView
 * first to inflate the layout, then onViewCreated binds views by id. The casts there throw
 * ClassCastException if a view in the layout changes type.
 */
package app.pictorial;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.braranor.locklib.R;

public final class SettingsFragment extends Fragment {
    public TextView versionText;

    public View termsView;

    public SwitchCompat upBackSwitch;

    public View upBackView;

    public CheckBox mobileDataCheckBox;

    public View privacyView;

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        PictorialUtils.INSTANCE.trackEvent("ShowSettingsFragment", null);
        View findViewById = view.findViewById(R.id.swt_location);
        this.mobileDataCheckBox = (CheckBox) findViewById;
        View findViewById2 = view.findViewById(R.id.swt_back);
        this.upBackSwitch = (SwitchCompat) findViewById2;
        View findViewById3 = view.findViewById(R.id.fltUpBack);
        this.upBackView = findViewById3;
        Context applicationContext = requireContext().getApplicationContext();
        SharedPreferences prefs = PictorialUtils.INSTANCE.getPrefs(applicationContext);
        CheckBox checkBox = this.mobileDataCheckBox;
        // When nothing is saved yet, mobile data defaults to allowed and up-back to off.
        checkBox.setChecked(prefs.getBoolean("CONFIG_MOBILE_DATA", true));
        SwitchCompat switchCompat = this.upBackSwitch;
        switchCompat.setChecked(prefs.getBoolean("CONFIG_UP_DONE", false));
        CheckBox checkBox2 = this.mobileDataCheckBox;
        // Listeners are added after the initial setChecked calls, so restoring the state does not
        // rewrite the same values. Types 1 and 2 select the CONFIG_MOBILE_DATA and CONFIG_UP_DONE
        // keys.
        checkBox2.setOnCheckedChangeListener(new PrefCheckListener(prefs, 1));
        SwitchCompat switchCompat2 = this.upBackSwitch;
        switchCompat2.setOnCheckedChangeListener(new PrefCheckListener(prefs, 2));
        View findViewById4 = view.findViewById(R.id.flt_terms);
        this.termsView = findViewById4;
        // Type 0 serves the terms row and 1 the privacy row; SettingsLinkListener turns these into
        // TYPE extras 2 and 1.
        findViewById4.setOnClickListener(new SettingsLinkListener(this, 0));
        View findViewById5 = view.findViewById(R.id.flt_privacy);
        this.privacyView = findViewById5;
        findViewById5.setOnClickListener(new SettingsLinkListener(this, 1));
        View findViewById6 = view.findViewById(R.id.tvVersion);
        this.versionText = (TextView) findViewById6;
        PackageInfo packageInfo;
        try {
            // Looks up this app's own package. A NameNotFoundException is passed through rethrow,
            // which lets the checked exception leave onViewCreated without a throws clause.
            packageInfo = requireActivity().getPackageManager().getPackageInfo(requireContext().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw rethrow(e);
        }
        TextView textView = this.versionText;
        // If the manifest sets no versionName, the value is null and TextView shows empty text.
        textView.setText(packageInfo.versionName);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and the original
        // exception propagates unchanged; the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}

/*
 * Writes the new checked state of a checkbox or switch straight into SharedPreferences, with the
 * key chosen by the type passed in.
 */
package app.pictorial;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class PrefCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final SharedPreferences prefs;

    public PrefCheckListener(SharedPreferences sharedPreferences, int type) {
        this.type = type;
        this.prefs = sharedPreferences;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // type 0 maps to CONFIG_COOKIES and 1 to CONFIG_MOBILE_DATA; any other value, such as 2,
        // maps to CONFIG_UP_DONE. PrivacyFragment passes 0, and SettingsFragment passes 1 and 2.
        // apply() saves to disk later, but later reads see the value at once.
        switch (this.type) {
            case 0:
                SharedPreferences sharedPreferences = this.prefs;
                sharedPreferences.edit().putBoolean("CONFIG_COOKIES", isChecked).apply();
                return;
            case 1:
                SharedPreferences sharedPreferences2 = this.prefs;
                sharedPreferences2.edit().putBoolean("CONFIG_MOBILE_DATA", isChecked).apply();
                return;
            default:
                SharedPreferences sharedPreferences3 = this.prefs;
                sharedPreferences3.edit().putBoolean("CONFIG_UP_DONE", isChecked).apply();
                return;
        }
    }
}

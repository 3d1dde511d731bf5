/*
 * Opens PictorialSettingsActivity again, choosing the page through the TYPE extra. Type 0 (terms
 * row) sends TYPE 2, and every other type (the privacy row passes 1) sends TYPE 1.
 */
package app.pictorial;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braranor.locklib.PictorialSettingsActivity;

public final class SettingsLinkListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int type;

    public SettingsLinkListener(SettingsFragment settingsFragment, int type) {
        this.type = type;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                // The cast needs the fragment to be hosted in PictorialSettingsActivity; any other
                // host makes it throw ClassCastException.
                Activity activity = (PictorialSettingsActivity) settingsFragment.requireActivity();
                Intent intent = new Intent(activity, PictorialSettingsActivity.class);
                intent.putExtra("TYPE", 2);
                activity.startActivity(intent);
                return;
            default:
                SettingsFragment settingsFragment2 = this.fragment;
                Activity activity2 = (PictorialSettingsActivity) settingsFragment2.requireActivity();
                Intent intent2 = new Intent(activity2, PictorialSettingsActivity.class);
                intent2.putExtra("TYPE", 1);
                activity2.startActivity(intent2);
                return;
        }
    }
}

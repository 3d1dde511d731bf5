/*
 * Terms screen that inflates fragment_terms and, once its view exists, logs a view event and
 * attaches a TermsClickListener to each of its two rows.
 */
package app.pictorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.braranor.locklib.R;

public final class TermsFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        PictorialUtils.INSTANCE.trackEvent("ShowTermsFragment", null);
        // Types 0 and 1 pick the user agreement and terms-of-use links. If the layout lacks either
        // id, findViewById returns null and this call throws.
        view.findViewById(R.id.flt_terms).setOnClickListener(new TermsClickListener(this, 0));
        view.findViewById(R.id.flt_terms_of_use).setOnClickListener(new TermsClickListener(this, 1));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_terms, viewGroup, false);
    }
}

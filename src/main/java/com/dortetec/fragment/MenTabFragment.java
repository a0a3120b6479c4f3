/*
 * Inflates the tab layout and, when arguments were supplied, reads the int stored under "EXTRA"
 * into a field and logs it.
 */
package com.dortetec.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortetec.R;

public class MenTabFragment extends Fragment {

    private View rootView;
    private int extra;

    private static MenTabFragment instance = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent leaves the root view without layout params from the
        // container.
        rootView = inflater.inflate(R.layout.mentab_layout, null);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Bundle.getInt returns 0 when the key is absent, so extra is 0 unless the caller put
            // a value.
            extra = bundle.getInt("EXTRA");
            Log.e("MenTabFragment", extra + "");
        }

        return rootView;
    }
}

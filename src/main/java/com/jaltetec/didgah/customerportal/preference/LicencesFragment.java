/*
 * Inflates fragment_licences and fills its licences_list container with one plain TextView per
 * entry of the open_source_licences string array, in array order.
 */
package com.jaltetec.didgah.customerportal.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaltetec.didgah.customerportal.R;

/** The open-source licences screen the settings list opens: one row per library and its licence. */
public final class LicencesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_licences, container, false);
        LinearLayout list = root.findViewById(R.id.licences_list);
        for (String licence : getResources().getStringArray(R.array.open_source_licences)) {
            TextView row = new TextView(requireContext());
            row.setText(licence);
            // Raw pixels, not dp: 8 px above and below each row.
            row.setPadding(0, 8, 0, 8);
            list.addView(row);
        }
        return root;
    }
}

/*
 * Shows a single-text placeholder screen. onCreateView inflates a layout whose root must itself be
 * a TextView and keeps it as the binding. onViewCreated clears the MainActivity toolbar title when
 * hosted there, then reads an optional messageResourceId argument and, if it is non-zero, shows
 * that string; otherwise the text stays as the layout defines it.
 */
package com.jaltetec.didgah.customerportal.utils;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;

import app.binding.DrawerBindingBase;

public final class EmptyFragment extends Fragment {

    public TextView binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The cast below requires fragment_empty's root view to be a TextView.
        View inflate = inflater.inflate(R.layout.fragment_empty, container, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) inflate;
        this.binding = textView;
        return textView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int i;
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity = getActivity();
        // With no activity, or a host that is not MainActivity, the toolbar title is left
        // untouched.
        if (activity != null) {
            MainActivity mainActivity = null;
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
            if (mainActivity != null) {
                DrawerBindingBase drawerBindingBase = mainActivity.binding;
                if (drawerBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Passing null clears the title rather than setting an empty one.
                drawerBindingBase.toolbar.setTitle((CharSequence) null);
            }
        }
        Integer valueOf = null;
        // Missing arguments and a missing key both give 0, which is never a valid resource ID and
        // means no message; for example no arguments leaves the layout's text, while an ID of a
        // string resource replaces it.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            i = arguments.getInt("messageResourceId", 0);
        } else {
            i = 0;
        }
        Integer valueOf2 = Integer.valueOf(i);
        if (i != 0) {
            valueOf = valueOf2;
        }
        if (valueOf != null) {
            int intValue = valueOf.intValue();
            TextView emptyBinding = this.binding;
            if (emptyBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // setText with an int looks up a string resource, so a non-zero ID that does not exist
            // throws Resources.NotFoundException.
            emptyBinding.setText(intValue);
        }
    }
}

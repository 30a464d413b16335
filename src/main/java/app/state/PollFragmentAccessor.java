/*
 * Zero-argument function that supplies a poll fragment's dependencies, chosen by classId. Id 0
 * returns the activity's ViewModelStore, id 1 the activity's default creation extras, id 2 the
 * fragment's arguments, and any other id the fragment itself. Ids 0 and 1 call requireActivity,
 * which throws when the fragment is not attached.
 */
package app.state;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.jaltetec.didgah.customerportal.poll.PollFragment;

public final class PollFragmentAccessor extends Lambda implements Function0 {
    public final int classId;
    public final PollFragment fragment;

    public PollFragmentAccessor(PollFragment pollFragment, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = pollFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                Fragment hostFragment = this.fragment;
                Bundle bundle = hostFragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // Missing arguments fail at once with IllegalStateException instead of returning
                // null.
                throw new IllegalStateException("Fragment " + hostFragment + " has null arguments");
            default:
                return this.fragment;
        }
    }
}

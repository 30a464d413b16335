/*
 * A Function0 that returns either the wrapped AppUpdateDialogFragment's arguments bundle or the
 * fragment itself, depending on caseIndex; the fragment is read only when invoke runs.
 */
package app.release;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jaltetec.didgah.customerportal.release.AppUpdateDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments (case 0) or the fragment itself
public final class DialogFragmentProvider extends Lambda implements Function0 {
    public final int caseIndex;
    public final AppUpdateDialogFragment fragment;
    
    public DialogFragmentProvider(AppUpdateDialogFragment fragment, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                // A fragment with no arguments bundle fails here with IllegalStateException rather
                // than returning null.
                if (arguments != null) {
                    return arguments;
                } else {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
            }
            // Every caseIndex other than 0 returns the fragment.
            default:
                return this.fragment;
        }
    }
}

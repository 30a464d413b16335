/*
 * Supplies one of four values tied to a survey fragment each time it is invoked. The kind code
 * fixed at construction chooses which: the host activity's ViewModelStore, the activity's default
 * creation extras, the fragment's arguments Bundle, or the fragment itself.
 */
package app.ticket.satisfactionsurvey;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jaltetec.didgah.customerportal.ticket.satisfactionsurvey.SatisfactionSurveyFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final int kind;
    public final SatisfactionSurveyFragment fragment;

    public FragmentSupplier(SatisfactionSurveyFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 go through requireActivity, which throws when the fragment is not attached
        // to an activity.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // Kind 2 throws instead of returning null, so a caller of this kind always gets a
                // non-null Bundle.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            default:
                return this.fragment;
        }
    }
}

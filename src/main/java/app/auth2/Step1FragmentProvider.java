/*
 * Returns, by kind, either the back stack entry of the main_navigation graph from the fragment's
 * NavController (kind 0) or the fragment itself (any other kind).
 */
package app.auth2;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Step1FragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final Step1AuthenticationFragment fragment;

    public Step1FragmentProvider(Step1AuthenticationFragment step1AuthenticationFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = step1AuthenticationFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getBackStackEntry throws if main_navigation is not on the back stack, so the
                // fragment must sit inside that graph.
                return androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).getBackStackEntry(R.id.main_navigation);
            default:
                return this.fragment;
        }
    }
}

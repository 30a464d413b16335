/*
 * Lazily supplies objects to AuthPasswordFragment as a no-argument function whose id picks the
 * result. The navigation lookup runs on every invoke, so it needs the fragment inside a NavHost
 * with R.id.main_navigation on the back stack; otherwise findNavController or getBackStackEntry
 * throws.
 */
package app.passwordauth;

import kotlin.jvm.internal.Lambda;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment;

public final class LazyHolder extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final AuthPasswordFragment f$0;

    public LazyHolder(AuthPasswordFragment authPasswordFragment, int i) {
        super(0);
        this.$r8$classId = i;
        this.f$0 = authPasswordFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 looks up the login graph's entry (where step 1 keeps PortalViewModel); any other
                // id returns the fragment itself.
                return androidx.navigation.fragment.NavHostFragment.findNavController(this.f$0).getBackStackEntry(R.id.main_navigation);
            default:
                return this.f$0;
        }
    }
}

/*
 * Builds a new ViewModelFactory from the activity hosting AuthPasswordFragment on every invoke.
 * Both ids currently produce identical factories.
 */
package app.passwordauth;

import app.login.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment;

/**
 * Both ids build the same factory from this$0.requireActivity(), so either can back a view model lookup.
 */
public final class ProviderSupplier implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final AuthPasswordFragment f$0;

    public ProviderSupplier(AuthPasswordFragment authPasswordFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = authPasswordFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Calling invoke before the fragment is attached makes requireActivity throw
                // IllegalStateException.
                AuthPasswordFragment this$0 = this.f$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                return new ViewModelFactory(this$0.requireActivity(), null, null, 6);
            default:
                AuthPasswordFragment fragment = this.f$0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return new ViewModelFactory(fragment.requireActivity(), null, null, 6);
        }
    }
}

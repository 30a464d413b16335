package app.passwordauth;

import app.login.ViewModelFactory;

import bg.l_2;

import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment;

/**
 * Both ids build the same factory from this$0.R(), so either can back a view model lookup.
 */
public final class ProviderSupplier implements ag.a_2 {
    public final int $r8$classId;
    public final AuthPasswordFragment f$0;

    public ProviderSupplier(AuthPasswordFragment authPasswordFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = authPasswordFragment;
    }

    @Override
    public final Object b() {
        switch (this.$r8$classId) {
            case 0:
                AuthPasswordFragment this$0 = this.f$0;
                l_2.g(this$0, "this$0");
                return new ViewModelFactory(this$0.R(), null, null, 6);
            default:
                AuthPasswordFragment fragment = this.f$0;
                l_2.g(fragment, "this$0");
                return new ViewModelFactory(fragment.R(), null, null, 6);
        }
    }
}

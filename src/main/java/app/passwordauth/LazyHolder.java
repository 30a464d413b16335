package app.passwordauth;

import bg.m_2;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment;

public final class LazyHolder extends m_2 implements ag.a_2 {
    public final int $r8$classId;
    public final AuthPasswordFragment f$0;

    public LazyHolder(AuthPasswordFragment authPasswordFragment, int i) {
        super(0);
        this.$r8$classId = i;
        this.f$0 = authPasswordFragment;
    }

    @Override
    public final Object b() {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 looks up the entry for the password authentication destination; any other
                // id returns the fragment itself.
                return android.support.v4.media.session.g_2.t(this.f$0).f(R.id.dest_password_authentication);
            default:
                return this.f$0;
        }
    }
}

package app.fragment.effects;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment;

/** The edit button goes back to step 1 to change the identifier. */
public final class OtpEditClickListener implements View.OnClickListener {
    public final AuthOtpFragment fragment;

    public OtpEditClickListener(AuthOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}

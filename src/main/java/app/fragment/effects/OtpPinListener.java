package app.fragment.effects;

import com.goodiebag.pinview.PinView;
import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment;

/** A code typed in full into the pin view is sent as the login (the login button's action). */
public final class OtpPinListener implements PinView.PinViewEventListener {
    public final AuthOtpFragment fragment;

    public OtpPinListener(AuthOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDataEntered(PinView pinView, boolean fromUser) {
        if (fromUser) {
            new AuthOtpFunction(fragment, 2).invoke();
        }
    }
}

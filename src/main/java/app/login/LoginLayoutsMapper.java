package app.login;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetec.didgah.customerportal.R;

import app.binding.FormInputBinding;
import app.binding.PinCodeConstraintBinding;
import app.binding.PinCodeScrollBinding;

/**
 * Binds the login steps after step 1: the password form (fragment_auth_password) to
 * FormInputBinding and the OTP form (fragment_auth_otp) to PinCodeScrollBinding, or to
 * PinCodeConstraintBinding for its h480dp variant: the rows of the app's generated mapper for
 * these layouts.
 */
public final class LoginLayoutsMapper extends DataBinderMapper {
    private static final String PASSWORD_TAG = "layout/fragment_auth_password_0";
    private static final String OTP_TAG = "layout/fragment_auth_otp_0";
    private static final String OTP_H480_TAG = "layout-h480dp/fragment_auth_otp_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_auth_password) {
            if (PASSWORD_TAG.equals(view.getTag())) {
                return new FormInputBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_password is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.fragment_auth_otp) {
            if (OTP_TAG.equals(view.getTag())) {
                return new PinCodeScrollBinding(view);
            }
            if (OTP_H480_TAG.equals(view.getTag())) {
                return new PinCodeConstraintBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_otp is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (OTP_TAG.equals(tag) || OTP_H480_TAG.equals(tag)) {
            return R.layout.fragment_auth_otp;
        }
        return PASSWORD_TAG.equals(tag) ? R.layout.fragment_auth_password : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

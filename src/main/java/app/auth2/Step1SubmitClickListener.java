package app.auth2;

import android.view.View;

import com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment;

import app.ui2.UiHelpersKt;

/**
 * The step-1 submit button: hides the keyboard, then runs Step1ClickHandler with the activity
 * (case 8 of app.product.ClickHandler).
 */
public final class Step1SubmitClickListener implements View.OnClickListener {
    public final Step1AuthenticationFragment fragment;

    public Step1SubmitClickListener(Step1AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UiHelpersKt.hideKeyboardInFragment(fragment);
        UiHelpersKt.runWithActivity(fragment, new Step1ClickHandler(fragment, 1));
    }
}

/*
 * Maps each AuthResultStatus ordinal to a case number from 1 to 6 for the switch in
 * AuthStatusCoroutine. A slot left at 0 matches no case there and falls to its default branch.
 */
package app.auth2;

import com.jaltetec.didgah.customerportal.data.model.user.account.AuthResultStatus;

public abstract class AuthResultStatusMapping {
    public static final int[] $SwitchMap$com$jaltetec$didgah$customerportal$data$model$user$account$AuthResultStatus;

    static {
        // Every slot starts at 0, and each store has its own try, so a constant missing at run
        // time leaves just its own slot at 0.
        int[] iArr = new int[AuthResultStatus.values().length];
        try {
            iArr[AuthResultStatus.CAN_LOGIN_WITH_PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AuthResultStatus.CAN_LOGIN_WITH_OTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AuthResultStatus.CAN_REGISTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AuthResultStatus.OTP_ALREADY_SENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AuthResultStatus.CAN_SIGN_UP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AuthResultStatus.INVALID.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$jaltetec$didgah$customerportal$data$model$user$account$AuthResultStatus = iArr;
    }
}

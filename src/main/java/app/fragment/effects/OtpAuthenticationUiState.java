/*
 * Immutable snapshot of the OTP screen: whether a code was sent, whether login succeeded, which
 * request is loading, and an optional failure. Each update builds a whole new instance instead of
 * changing fields. Because StateFlow compares values with equals, two snapshots with the same five
 * values count as the same state.
 */
package app.fragment.effects;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.FailureResult;

public final class OtpAuthenticationUiState {
    public final FailureResult error;

    public final boolean isLoggedIn;
    public final boolean isLoginLoading;
    public final boolean isResendOtpLoading;
    public final boolean otpSent;

    public OtpAuthenticationUiState(boolean otpSent, boolean isLoggedIn, boolean isLoginLoading, boolean isResendOtpLoading, FailureResult error) {
        this.otpSent = otpSent;
        this.isLoggedIn = isLoggedIn;
        this.isLoginLoading = isLoginLoading;
        this.isResendOtpLoading = isResendOtpLoading;
        this.error = error;
    }

    // Bits of mask select which arguments fall back to their defaults (false / null)
    public OtpAuthenticationUiState(boolean otpSent, boolean isLoggedIn, boolean isLoginLoading, boolean isResendOtpLoading, FailureResult error, int mask) {
        // Bit 1 is otpSent, 2 isLoggedIn, 4 isLoginLoading, 8 isResendOtpLoading and 16 error; a
        // set bit discards the passed value. For example, mask 27 (1+2+8+16) keeps only
        // isLoginLoading as passed.
        this((mask & 1) != 0 ? false : otpSent, (mask & 2) != 0 ? false : isLoggedIn, (mask & 4) != 0 ? false : isLoginLoading,
                (mask & 8) == 0 ? isResendOtpLoading : false, (mask & 0x10) != 0 ? null : error);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OtpAuthenticationUiState)) {
            return false;
        }
        OtpAuthenticationUiState otpAuthenticationUiState = (OtpAuthenticationUiState) o;
        if (this.otpSent != otpAuthenticationUiState.otpSent) {
            return false;
        }
        if (this.isLoggedIn != otpAuthenticationUiState.isLoggedIn) {
            return false;
        }
        if (this.isLoginLoading != otpAuthenticationUiState.isLoginLoading) {
            return false;
        }
        if (this.isResendOtpLoading != otpAuthenticationUiState.isResendOtpLoading) {
            return false;
        }
        // areEqual treats two null errors as equal.
        if (!Intrinsics.areEqual(this.error, otpAuthenticationUiState.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each flag adds 1231 when true and 1237 when false, as Boolean.hashCode does, folded with
        // a factor of 31; a null error adds 0.
        int hashCode = ((((this.otpSent ? 1231 : 1237) * 31 + (this.isLoggedIn ? 1231 : 1237)) * 31 + (this.isLoginLoading ? 1231 : 1237)) * 31 + (this.isResendOtpLoading ? 1231 : 1237)) * 31;
        FailureResult failure = this.error;
        return hashCode + (failure == null ? 0 : failure.hashCode());
    }

    public final String toString() {
        return "OtpAuthenticationUiState(otpSent=" + this.otpSent + ", isLoggedIn=" + this.isLoggedIn + ", isLoginLoading=" + this.isLoginLoading + ", isResendOtpLoading=" + this.isResendOtpLoading + ", error=" + this.error + ')';
    }
}

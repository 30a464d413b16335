/*
 * Immutable snapshot of the password screen: logged in, loading, and an optional failure. Equality
 * and hashing use all three fields. A state flow holding these therefore skips a new value that
 * equals the current one.
 */
package app.passwordauth;

import app.ui2.FailureResult;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordAuthUiState {
    public final FailureResult error;
    public final boolean isLoading;
    public final boolean isLoggedIn;

    public PasswordAuthUiState(boolean isLoggedIn, boolean isLoading, FailureResult failureResult, int i) {
        // Each set bit in i replaces the passed argument with its default: bit 1 forces isLoggedIn
        // to false, bit 2 forces isLoading to false, and bit 4 forces error to null. With i = 7
        // all three arguments are ignored, giving (false, false, null). With i = 4 the result is
        // (true, false, null) for inputs (true, false, x).
        isLoggedIn = (i & 1) != 0 ? false : isLoggedIn;
        isLoading = (i & 2) != 0 ? false : isLoading;
        failureResult = (i & 4) != 0 ? null : failureResult;
        this.isLoggedIn = isLoggedIn;
        this.isLoading = isLoading;
        this.error = failureResult;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordAuthUiState)) {
            return false;
        }
        PasswordAuthUiState passwordAuthUiState = (PasswordAuthUiState) obj;
        if (this.isLoggedIn != passwordAuthUiState.isLoggedIn || this.isLoading != passwordAuthUiState.isLoading || !Intrinsics.areEqual(this.error, passwordAuthUiState.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = 0;
        // 1231 and 1237 are what Boolean.hashCode gives for true and false. For logged out, not
        // loading and no error: (1237*31 + 1237)*31 + 0 = 1227104.
        int hashCode = (((this.isLoggedIn ? 1231 : 1237) * 31) + (this.isLoading ? 1231 : 1237)) * 31;
        FailureResult failureResult = this.error;
        if (failureResult != null) {
            i = failureResult.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        // The printed label is PasswordAuthenticationUiState rather than the class name, so logs
        // show that name.
        return "PasswordAuthenticationUiState(isLoggedIn=" + this.isLoggedIn + ", isLoading=" + this.isLoading + ", error=" + this.error + ")";
    }
}

/*
 * Immutable snapshot of step-1 authentication: the available versions, the auth status to act on,
 * whether a request is running, and the last failure. It is compared by value, so a StateFlow
 * holding it skips an equal new state, and compareAndSet matches by equals.
 */
package app.auth2;

import com.jaltetec.didgah.customerportal.data.model.user.account.AuthResultStatus;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.FailureResult;

import version.AvailableVersions;

public final class Step1AuthenticationUiState {
    public final AvailableVersions availableVersions;
    public final AuthResultStatus status;
    public final boolean isLoading;
    public final FailureResult error;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Step1AuthenticationUiState)) {
            return false;
        }
        Step1AuthenticationUiState step1AuthenticationUiState = (Step1AuthenticationUiState) obj;
        return Intrinsics.areEqual(this.availableVersions, step1AuthenticationUiState.availableVersions) && this.status == step1AuthenticationUiState.status && this.isLoading == step1AuthenticationUiState.isLoading && Intrinsics.areEqual(this.error, step1AuthenticationUiState.error);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        AvailableVersions availableVersions = this.availableVersions;
        // Hashes the inner list of the versions rather than the wrapper, gives 0 for each null
        // field, and folds the fields with factor 31.
        int hashCode2 = (availableVersions == null ? 0 : availableVersions.availableVersions.hashCode()) * 31;
        AuthResultStatus authResultStatus = this.status;
        // 1231 and 1237 are the hashes Boolean gives for true and false.
        int hashCode3 = (((hashCode2 + (authResultStatus == null ? 0 : authResultStatus.hashCode())) * 31) + (this.isLoading ? 1231 : 1237)) * 31;
        FailureResult failureResult = this.error;
        if (failureResult != null) {
            hashCode = failureResult.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode3 + hashCode;
    }

    @Override
    public final String toString() {
        return "Step1AuthenticationUiState(availableVersions=" + this.availableVersions + ", status=" + this.status + ", isLoading=" + this.isLoading + ", error=" + this.error + ")";
    }

    /**
     * Each set bit in {@code mask} replaces the matching argument with its default value.
     */
    public Step1AuthenticationUiState(AvailableVersions availableVersions, AuthResultStatus authResultStatus, boolean loading, FailureResult failureResult, int mask) {
        // Mask bits are 1 versions, 2 status, 4 loading and 8 error. For example 15 clears all
        // four, 14 keeps only the versions, and 11 keeps only loading, so (null, null, true, null,
        // 11) gives a loading state with nothing else.
        availableVersions = (mask & 1) != 0 ? null : availableVersions;
        authResultStatus = (mask & 2) != 0 ? null : authResultStatus;
        loading = (mask & 4) != 0 ? false : loading;
        failureResult = (mask & 8) != 0 ? null : failureResult;
        this.availableVersions = availableVersions;
        this.status = authResultStatus;
        this.isLoading = loading;
        this.error = failureResult;
    }
}

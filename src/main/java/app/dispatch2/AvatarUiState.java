/*
 * Immutable avatar screen state with value equality: a loading flag, an avatar string and an
 * optional error, where copy swaps loading and error but keeps the avatar.
 */
package app.dispatch2;

import app.ui2.FailureResult;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarUiState {
    public final String avatar;
    public final FailureResult error;
    public final boolean loading;

    public AvatarUiState(boolean loading, String avatar, FailureResult failureResult) {
        this.loading = loading;
        this.avatar = avatar;
        this.error = failureResult;
    }

    /**
     * Builds a new state rather than changing the old one; the getClass call throws
     * NullPointerException when state is null, before anything is built.
     */
    public static AvatarUiState copy(AvatarUiState state, boolean loading, FailureResult failureResult) {
        String str = state.avatar;
        state.getClass();
        return new AvatarUiState(loading, str, failureResult);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarUiState)) {
            return false;
        }
        AvatarUiState other = (AvatarUiState) obj;
        if (this.loading != other.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, other.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values, and null fields add 0. For loading true
        // with null avatar and error: (1231 * 31 + 0) * 31 + 0 = 1182991.
        int i = (this.loading ? 1231 : 1237) * 31;
        String str = this.avatar;
        int i2 = 0;
        int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
        FailureResult failureResult = this.error;
        if (failureResult != null) {
            i2 = failureResult.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public final String toString() {
        return "AvatarUiState(loading=" + this.loading + ", avatar=" + this.avatar + ", error=" + this.error + ")";
    }
}

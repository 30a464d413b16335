/*
 * Immutable snapshot of the dashboard screen: a loading flag, the loaded DashboardModel and a
 * FailureResult error. It has value equality, so a StateFlow holding it treats an equal new state
 * as unchanged.
 */
package app.dashboard;

import app.ui2.FailureResult;

import models.DashboardModel;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardUiState {
    public final boolean loading;
    public final DashboardModel dashboard;
    public final FailureResult error;

    // Bits of mask mark arguments that take their default value
    public DashboardUiState(boolean loading, DashboardModel dashboard, FailureResult error, int mask) {
        // Example: mask 7 resets all three fields to false, null and null, whatever was passed;
        // mask 6 keeps the passed loading flag and clears the other two, which is how a fresh
        // loading state is built.
        if ((mask & 1) != 0) {
            loading = false;
        }
        if ((mask & 2) != 0) {
            dashboard = null;
        }
        if ((mask & 4) != 0) {
            error = null;
        }
        this.loading = loading;
        this.dashboard = dashboard;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DashboardUiState)) {
            return false;
        }
        DashboardUiState state = (DashboardUiState) o;
        // dashboard and error may be null, and areEqual treats two nulls as equal.
        return this.loading == state.loading && Intrinsics.areEqual(this.dashboard, state.dashboard) && Intrinsics.areEqual(this.error, state.error);
    }

    @Override
    public int hashCode() {
        int result = (this.loading ? 1231 : 1237) * 31;
        DashboardModel dashboard = this.dashboard;
        int result2 = (result + (dashboard == null ? 0 : dashboard.hashCode())) * 31;
        FailureResult error = this.error;
        return result2 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DashboardUiState(loading=" + this.loading + ", dashboard=" + this.dashboard + ", error=" + this.error + ")";
    }
}

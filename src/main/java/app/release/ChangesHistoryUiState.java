/*
 * Describes the change-history screen: a loading flag, a list of item models, an exception and a
 * download URL, plus a lazily computed derived value. The constructor lets callers ask for each
 * field's default through a bit mask. equals, hashCode and toString cover the four plain fields
 * only, never derived.
 */
package app.release;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import app.product.ValueProvider;

import kotlin.Lazy;

// Immutable UI state holder for the view; holds all visual data needed for rendering
public final class ChangesHistoryUiState {
    /**
     * Built on first access by a ValueProvider that is given this instance; LazyKt.lazy
     * synchronizes that first computation by default.
     */
    public final Lazy derived;
    public final boolean loading;
    public final List uiModels;
    public final Exception exception;
    public final String downloadUrl;
    
    // Bits of defaultMask select the default value for loading, uiModels, exception and downloadUrl
    public ChangesHistoryUiState(boolean loading, ArrayList uiModels, Exception exception, String downloadUrl, int defaultMask) {
        // Example: mask 14 (binary 1110) keeps loading as passed and nulls the other three fields;
        // mask 15 resets all four. Each default matches the value the view model passes anyway.
        if ((defaultMask & 1) != 0) {
            loading = false;
        }

        if ((defaultMask & 2) != 0) {
            uiModels = null;
        }

        if ((defaultMask & 4) != 0) {
            exception = null;
        }

        if ((defaultMask & 8) != 0) {
            downloadUrl = null;
        }

        this.loading = loading;
        this.uiModels = uiModels;
        this.exception = exception;
        this.downloadUrl = downloadUrl;
        // Created only after the fields are set, because the provider is given this.
        this.derived = LazyKt.lazy(new ValueProvider(9, this));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChangesHistoryUiState) {
                ChangesHistoryUiState state = (ChangesHistoryUiState) other;
                return this.loading != state.loading ? false : (!Intrinsics.areEqual(this.uiModels, state.uiModels) ? false : (!Intrinsics.areEqual(this.exception, state.exception) ? false : Intrinsics.areEqual(this.downloadUrl, state.downloadUrl)));
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // With loading true and every other field null, the result is 1231 * 31 * 31 * 31 =
        // 36672721.
        int result = (this.loading ? 1231 : 1237) * 31;
        List uiModels = this.uiModels;
        result = (result + (uiModels == null ? 0 : uiModels.hashCode())) * 31;
        Exception exception = this.exception;
        result = (result + (exception == null ? 0 : exception.hashCode())) * 31;
        String downloadUrl = this.downloadUrl;
        return result + (downloadUrl != null ? downloadUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChangesHistoryUiState(loading=" + this.loading + ", uiModels=" + this.uiModels + ", exception=" + this.exception + ", downloadUrl=" + this.downloadUrl + ")";
    }
}

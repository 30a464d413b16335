/*
 * Immutable snapshot of the poll screen: a loading flag, title, description, count, form, whether
 * the poll was sent, and any failure. The seven-argument constructor stores values as given. The
 * mask constructor substitutes defaults for chosen arguments. copy$default keeps title,
 * description, count and form while taking loading and error from its arguments. equals and
 * hashCode cover all seven fields and allow nulls.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

import app.model.condition.CountState;
import app.ui2.FailureResult;

public final class PollUiState {
    public final String description;
    public final FormUiState formUiState;
    public final boolean loading;
    public final FailureResult error;
    public final CountState pollCount;
    public final boolean pollSent;
    public final String title;

    // Bits of the mask select the default value for the matching argument
    public PollUiState(boolean loading, String title, String description, CountState pollCount, FormUiState formUiState, FailureResult error, int mask) {
        // Bit 1 forces loading false, and bits 2, 4, 8, 16 and 64 null title, description,
        // pollCount, formUiState and error; pollSent is passed as false for any mask. Example: 126
        // = 2+4+8+16+32+64, so new PollUiState(true, ..., 126) keeps loading true and leaves every
        // other field null or false.
        this((mask & 1) != 0 ? false : loading, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : description, (mask & 8) != 0 ? null : pollCount, (mask & 16) != 0 ? null : formUiState, false, (mask & 64) != 0 ? null : error);
    }

    public static PollUiState copy$default(PollUiState pollUiState, boolean loading, boolean pollSent, FailureResult error, int mask) {
        String title = pollUiState.title;
        String description = pollUiState.description;
        CountState pollCount = pollUiState.pollCount;
        FormUiState formUiState = pollUiState.formUiState;
        // Bit 32 of mask keeps the source's pollSent; without it the given pollSent is used.
        if ((mask & 32) != 0) {
            pollSent = pollUiState.pollSent;
        }
        pollUiState.getClass();
        return new PollUiState(loading, title, description, pollCount, formUiState, pollSent, error);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PollUiState)) {
            return false;
        }
        PollUiState pollUiState = (PollUiState) obj;
        return this.loading == pollUiState.loading && Intrinsics.areEqual(this.title, pollUiState.title) && Intrinsics.areEqual(this.description, pollUiState.description) && Intrinsics.areEqual(this.pollCount, pollUiState.pollCount) && Intrinsics.areEqual(this.formUiState, pollUiState.formUiState) && this.pollSent == pollUiState.pollSent && Intrinsics.areEqual(this.error, pollUiState.error);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hashes Boolean.hashCode gives for true and false; each step
        // multiplies by 31 before adding the next field, and null fields add 0.
        int loadingHash = (this.loading ? 1231 : 1237) * 31;
        String title = this.title;
        int hashCode = (loadingHash + (title == null ? 0 : title.hashCode())) * 31;
        String description = this.description;
        int hashCode2 = (hashCode + (description == null ? 0 : description.hashCode())) * 31;
        CountState countState = this.pollCount;
        int hashCode3 = (hashCode2 + (countState == null ? 0 : countState.hashCode())) * 31;
        FormUiState formUiState = this.formUiState;
        int hashCode4 = (((hashCode3 + (formUiState == null ? 0 : formUiState.hashCode())) * 31) + (this.pollSent ? 1231 : 1237)) * 31;
        FailureResult failureResult = this.error;
        return hashCode4 + (failureResult != null ? failureResult.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PollUiState(loading=" + this.loading + ", title=" + this.title + ", description=" + this.description + ", pollCount=" + this.pollCount
                + ", formUiState=" + this.formUiState + ", pollSent=" + this.pollSent + ", error=" + this.error + ")";
    }

    public PollUiState(boolean loading, String title, String description, CountState pollCount, FormUiState formUiState, boolean pollSent, FailureResult error) {
        this.loading = loading;
        this.title = title;
        this.description = description;
        this.pollCount = pollCount;
        this.formUiState = formUiState;
        this.pollSent = pollSent;
        this.error = error;
    }
}

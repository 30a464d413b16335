/*
 * Immutable state of the message detail screen: a loading flag, a title, an HTML description, a
 * count, form state, whether the form was sent, and an error. The bitmask constructor and the
 * static copy build new instances rather than changing one. equals, hashCode and toString all
 * cover the same seven fields, with null handled by areEqual in equals and by a hash of 0.
 */
package app.message.detail;

import app.model.condition.CountState;
import app.state.FormUiState;
import app.ui2.FailureResult;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDetailUiState {
    public final boolean loading;
    public final String title;
    public final FailureResult error;
    public final CountState messageCount;
    public final String htmlDescription;
    public final FormUiState formUiState;
    public final boolean formSent;

    public MessageDetailUiState(
            boolean loading,
            String title,
            String htmlDescription,
            CountState messageCount,
            FormUiState formUiState,
            boolean formSent,
            FailureResult error
    ) {
        this.loading = loading;
        this.title = title;
        this.htmlDescription = htmlDescription;
        this.messageCount = messageCount;
        this.formUiState = formUiState;
        this.formSent = formSent;
        this.error = error;
    }

    /**
     * Set bits in {@code i} mark the arguments that take their default value; formSent is always false.
     */
    public MessageDetailUiState(
            boolean loading, String title, String htmlDescription,
            CountState messageCount, FormUiState formUiState,
            FailureResult error,
            int i
    ) {
        // Bit 1 forces loading to false, and bits 2, 4, 8, 16 and 64 force title, description,
        // count, form state and error to null; bit 32 is not read. Example: 126 sets every bit
        // except 1, so loading is kept as passed and every reference becomes null.
        this((i & 1) != 0 ? false : loading, (i & 2) != 0 ? null : title,
                (i & 4) != 0 ? null : htmlDescription, (i & 8) != 0 ? null : messageCount,
                (i & 16) != 0 ? null : formUiState, false, (i & 64) != 0 ? null : error);
    }

    /**
     * Copies {@code state} with new loading and error values; formSent is kept when bit 32 of {@code i} is set.
     */
    public static MessageDetailUiState copy(
            MessageDetailUiState state, boolean loading, boolean formSent,
            FailureResult error, int i
    ) {
        // Example: i = 32 keeps state.formSent and ignores the argument, while i = 0 uses the
        // argument. Title, description, count and form state are always carried over, and loading
        // and error always come from the arguments.
        boolean newFormSent = (i & 32) != 0 ? state.formSent : formSent;
        return new MessageDetailUiState(loading, state.title, state.htmlDescription,
                state.messageCount, state.formUiState, newFormSent, error
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MessageDetailUiState)) {
            return false;
        }

        MessageDetailUiState state = (MessageDetailUiState) other;
        if (this.loading != state.loading) {
            return false;
        }

        if (!Intrinsics.areEqual(this.title, state.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.htmlDescription, state.htmlDescription)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.messageCount, state.messageCount)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.formUiState, state.formUiState)) {
            return false;
        }
        if (this.formSent != state.formSent) {
            return false;
        }

        return Intrinsics.areEqual(this.error, state.error);
    }

    @Override
    public final int hashCode() {
        // Booleans hash to 1231 or 1237, as Boolean.hashCode does, and nulls hash to 0; each step
        // multiplies by 31, so equal states give equal hashes.
        int result = (this.loading ? 1231 : 1237) * 31;
        String str = this.title;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;

        String str2 = this.htmlDescription;
        int result3 = (result2 + (str2 == null ? 0 : str2.hashCode())) * 31;

        CountState countState = this.messageCount;
        int result4 = (result3 + (countState == null ? 0 : countState.hashCode())) * 31;

        FormUiState formUiState = this.formUiState;
        // formSent is folded in after formUiState, following the same field order that equals
        // checks.
        result = ((result4 + (formUiState == null ? 0 : formUiState.hashCode())) * 31)
                + (this.formSent ? 1231 : 1237);
        FailureResult error = this.error;

        return result * 31 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MessageDetailUiState(loading=" + this.loading + ", title=" + this.title
                + ", htmlDescription=" + this.htmlDescription + ", messageCount=" + this.messageCount
                + ", formUiState=" + this.formUiState + ", formSent=" + this.formSent
                + ", error=" + this.error
                + ")";
    }
}

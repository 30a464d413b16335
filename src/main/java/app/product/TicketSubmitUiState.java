/*
 * Holds one snapshot of the ticket-submit form: a loading flag, title, chosen product position,
 * description, three empty-field flags, the submitted ticket number and an error. Snapshots are
 * replaced whole in a state flow, with copy building the next one from the current one. equals,
 * hashCode and toString each cover all nine fields in declaration order.
 */
package app.product;

import app.text.StringBuilderUtils;
import app.ui2.FailureResult;
import app.ui3.TextJoins;

import kotlin.jvm.internal.Intrinsics;

public final class TicketSubmitUiState {

    public final boolean loading;
    /**
     * title, selectedProductPosition and description are not final, unlike the other fields, and
     * copy always takes them unchanged from the source state.
     */
    public String title;
    public int selectedProductPosition;
    public String description;
    public final boolean titleEmpty;
    public final boolean productEmpty;
    public final boolean descriptionEmpty;
    public final String submittedTicketNumber;
    public final FailureResult error;

    /**
     * title and description must be non-null, or checkNotNullParameter throws
     * NullPointerException; submittedTicketNumber and error may be null.
     */
    public TicketSubmitUiState(boolean loading, String title, int selectedProductPosition,
                               String description, boolean titleEmpty, boolean productEmpty,
                               boolean descriptionEmpty, String submittedTicketNumber,
                               FailureResult error) {

        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");

        this.loading = loading;
        this.title = title;
        this.selectedProductPosition = selectedProductPosition;
        this.description = description;

        this.titleEmpty = titleEmpty;
        this.productEmpty = productEmpty;
        this.descriptionEmpty = descriptionEmpty;
        this.submittedTicketNumber = submittedTicketNumber;
        this.error = error;
    }

    /**
     * Each argument replaces its field unless that field's mask bit is set, which keeps the old
     * value: 1 loading, 16 titleEmpty, 32 productEmpty, 64 descriptionEmpty, 128
     * submittedTicketNumber. error has no bit and always comes from the argument. Example: mask
     * 240 (16+32+64+128) keeps the flags and ticket number, so only loading and error come from
     * the arguments; mask 0 takes every argument.
     */
    public static TicketSubmitUiState copy(TicketSubmitUiState state, boolean loading,
                                           boolean titleEmpty, boolean productEmpty,
                                           boolean descriptionEmpty, String submittedTicketNumber,
                                           FailureResult error, int mask) {

        boolean newLoading = (mask & 1) != 0 ? state.loading : loading;
        String title = state.title;
        int selectedProductPosition = state.selectedProductPosition;
        String description = state.description;

        boolean newTitleEmpty = (mask & 16) != 0 ? state.titleEmpty : titleEmpty;
        boolean newProductEmpty = (mask & 32) != 0 ? state.productEmpty : productEmpty;
        boolean newDescriptionEmpty = (mask & 64) != 0 ? state.descriptionEmpty : descriptionEmpty;

        String newSubmittedTicketNumber = (mask & 128) != 0 ? state.submittedTicketNumber : submittedTicketNumber;

        FailureResult newError = error;

        // These repeat the constructor's checks on values read from the source state, whose title
        // and description fields are assignable after construction.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");

        return new TicketSubmitUiState(newLoading, title, selectedProductPosition, description,
                newTitleEmpty, newProductEmpty, newDescriptionEmpty, newSubmittedTicketNumber, newError);
    }

    /**
     * StateFlow compares values with equals, so a copy equal to the current state counts as no
     * change.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketSubmitUiState)) {
            return false;
        }

        TicketSubmitUiState other = (TicketSubmitUiState) o;
        if (this.loading != other.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.selectedProductPosition != other.selectedProductPosition) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (this.titleEmpty != other.titleEmpty) {
            return false;
        }
        if (this.productEmpty != other.productEmpty) {
            return false;
        }
        if (this.descriptionEmpty != other.descriptionEmpty) {
            return false;
        }
        if (!Intrinsics.areEqual(this.submittedTicketNumber, other.submittedTicketNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; each field is
        // added and the running total multiplied by 31.
        int result = (this.loading ? 1231 : 1237) * 31;
        // TextJoins.hashStringInt receives the title, the running total and 31; the position is
        // added to its result before the next multiplication by 31.
        result = (TextJoins.hashStringInt(this.title, result, 31) + this.selectedProductPosition) * 31;
        result = (((((TextJoins.hashStringInt(this.description, result, 31) + (this.titleEmpty ? 1231 : 1237)) * 31) + (this.productEmpty ? 1231 : 1237)) * 31) + (this.descriptionEmpty ? 1231 : 1237)) * 31;
        String str = this.submittedTicketNumber;
        // A null ticket number or error contributes 0, matching equals, which treats two nulls as
        // equal.
        int i2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        FailureResult failureResult = this.error;

        return i2 + (failureResult != null ? failureResult.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.title;
        int i = this.selectedProductPosition;
        String str2 = this.description;

        StringBuilder builder = new StringBuilder("TicketSubmitUiState(loading=");
        builder.append(this.loading);
        builder.append(", title=");
        builder.append(str);
        builder.append(", selectedProductPosition=");
        // StringBuilderUtils.appendFields is handed the builder, the position, the description
        // label, the description and the titleEmpty label in that order, so the append after it
        // writes the titleEmpty value.
        StringBuilderUtils.appendFields(builder,i, ", description=", str2, ", titleEmpty=");

        builder.append(this.titleEmpty);
        builder.append(", productEmpty=");
        builder.append(this.productEmpty);
        builder.append(", descriptionEmpty=");
        builder.append(this.descriptionEmpty);
        builder.append(", submittedTicketNumber=");
        builder.append(this.submittedTicketNumber);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(")");
        return builder.toString();
    }
}

/*
 * Immutable snapshot of the survey screen: a loading flag, the ticket id, and an optional form,
 * mark-as-read result, sent survey and failure. New states come from copy or from the masked
 * constructor and are never mutated. Because of this, a StateFlow holding them can detect changes
 * through equals. The masked constructor swaps in defaults for the set bits and always leaves the
 * sent survey null.
 */
package app.ticket.satisfactionsurvey;

import app.ticket.satisfactionsurvey.SatisfactionFormUiState;
import notifications.MarkAsReadResult;
import app.ui2.FailureResult;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction;

import kotlin.jvm.internal.Intrinsics;

public final class SatisfactionSurveyUiState {

    public final boolean loading;

    public final String ticketId;

    public final SatisfactionFormUiState satisfactionFormUiState;

    public final MarkAsReadResult markAsReadResponse;

    public final Satisfaction sentSatisfactionSurvey;

    public final FailureResult error;

    public SatisfactionSurveyUiState(final boolean loading, final String ticketId, final SatisfactionFormUiState satisfactionFormUiState, final MarkAsReadResult markAsReadResponse, Satisfaction sentSatisfactionSurvey, final FailureResult error) {
        // ticketId is the only field rejected when null. The masked constructor substitutes an
        // empty ticket id under bit 2, so a default state can still be built.
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        this.loading = loading;
        this.ticketId = ticketId;
        this.satisfactionFormUiState = satisfactionFormUiState;
        this.markAsReadResponse = markAsReadResponse;
        this.sentSatisfactionSurvey = sentSatisfactionSurvey;
        this.error = error;
    }

    // Copies the state with new loading and error values; bit 0x10 of mask keeps the current sent survey
    public static SatisfactionSurveyUiState copy(SatisfactionSurveyUiState state, boolean loading, Satisfaction sentSatisfactionSurvey, FailureResult error, int mask) {
        String ticketId = state.ticketId;
        SatisfactionFormUiState satisfactionFormUiState = state.satisfactionFormUiState;
        MarkAsReadResult markAsReadResponse = state.markAsReadResponse;
        // Example: mask 0x10 keeps state.sentSatisfactionSurvey and ignores the argument, while
        // mask 0 takes the argument even when it is null. The ticket id, form and mark-as-read
        // result are always carried over unchanged.
        Satisfaction satisfaction = (mask & 0x10) != 0 ? state.sentSatisfactionSurvey : sentSatisfactionSurvey;
        return new SatisfactionSurveyUiState(loading, ticketId, satisfactionFormUiState, markAsReadResponse, satisfaction, error);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SatisfactionSurveyUiState)) {
            return false;
        }
        SatisfactionSurveyUiState that = (SatisfactionSurveyUiState) object;
        if (loading != that.loading) {
            return false;
        }
        // ticketId is compared without a null check because the constructor guarantees it is
        // non-null.
        if (!ticketId.equals(that.ticketId)) {
            return false;
        }
        if (satisfactionFormUiState == null ? that.satisfactionFormUiState != null : !satisfactionFormUiState.equals(that.satisfactionFormUiState)) {
            return false;
        }
        if (markAsReadResponse == null ? that.markAsReadResponse != null : !markAsReadResponse.equals(that.markAsReadResponse)) {
            return false;
        }
        if (sentSatisfactionSurvey == null ? that.sentSatisfactionSurvey != null : !sentSatisfactionSurvey.equals(that.sentSatisfactionSurvey)) {
            return false;
        }
        return error == null ? that.error == null : error.equals(that.error);
    }

    @Override
    public int hashCode() {
        int result = loading ? 1231 : 1237;
        result = 31 * result + ticketId.hashCode();
        result = 31 * result + (satisfactionFormUiState != null ? satisfactionFormUiState.hashCode() : 0);
        result = 31 * result + (markAsReadResponse != null ? markAsReadResponse.hashCode() : 0);
        result = 31 * result + (sentSatisfactionSurvey != null ? sentSatisfactionSurvey.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SatisfactionSurveyUiState(" +
                "loading=" + loading +
                ", ticketId=" + ticketId +
                ", satisfactionFormUiState=" + satisfactionFormUiState +
                ", markAsReadResponse=" + markAsReadResponse +
                ", sentSatisfactionSurvey=" + sentSatisfactionSurvey +
                ", error=" + error +
                ")";
    }

    // Each set bit of mask replaces the matching argument with its default value
    public SatisfactionSurveyUiState(boolean loading, String ticketId, SatisfactionFormUiState satisfactionFormUiState, MarkAsReadResult markAsReadResponse, FailureResult error, int mask) {
        // Bits are 1 for loading set to false, 2 for an empty ticket id, 4 for no form, 8 for no
        // mark-as-read result and 0x20 for no error. There is no argument for 0x10 because the
        // sent survey is always null here. Example: mask 63 sets every bit and gives an idle
        // default state. Mask 62 leaves bit 1 clear, so the loading value passed in is kept.
        this((mask & 1) != 0 ? false : loading, (mask & 2) != 0 ? "" : ticketId, (mask & 4) != 0 ? null : satisfactionFormUiState, (mask & 8) != 0 ? null : markAsReadResponse, null,
                (mask & 0x20) != 0 ? null : error);
    }
}

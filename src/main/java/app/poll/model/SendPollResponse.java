/*
 * Wraps the API reply to a poll submission and keeps only the answer id, which may be null.
 * Comparing, hashing and printing all use that one value.
 */
package app.poll.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetec.didgah.customerportal.data.api.model.poll.SendPollResponseApiModel;

import java.util.Objects;

public final class SendPollResponse {

    @Nullable
    public final Integer answerId;

    /**
     * The id is read once; the API model itself is not stored.
     */
    public SendPollResponse(@NonNull final SendPollResponseApiModel model) {
        answerId = model.getAnswerId();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendPollResponse)) {
            return false;
        }
        final SendPollResponse other = (SendPollResponse) o;
        return Objects.equals(answerId, other.answerId);
    }

    @Override
    public final int hashCode() {
        // A null answer id hashes to 0, which agrees with Objects.equals treating two nulls as
        // equal.
        return answerId == null ? 0 : answerId.hashCode();
    }

    @Override
    public final String toString() {
        return "SendPollResponse(answerId=" + answerId + ")";
    }
}

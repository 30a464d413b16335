/*
 * Holds a poll submission (a poll id, the answered fields and a flag for how the id is read) and
 * turns it into the API request model. createModel sends the id either as a string id or as an
 * integer id, depending on fromPoll. It copies each PollFieldAnswer into a FieldResultApiModel, in
 * list order. equals, hashCode and toString are value-based over all three fields.
 */
package app.poll.model;

import androidx.annotation.NonNull;

import app.api.ApiRequest;
import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.poll.FieldResultApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.poll.SendPollRequestApiModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SendPollRequest extends ApiRequest {

    @NonNull
    public final String pollId;
    @NonNull
    public final List<PollFieldAnswer> fields;
    public final boolean fromPoll;

    public SendPollRequest(@NonNull final String pollId,
                           @NonNull final List<PollFieldAnswer> fields,
                           final boolean fromPoll) {
        super(0);
        this.pollId = pollId;
        this.fields = fields;
        this.fromPoll = fromPoll;
    }

    @NonNull
    @Override
    public final BasePostRequestApiModel createModel() {
        // Polls are addressed by their string id, anything else by its numeric id.
        final String pollExternalId = fromPoll ? pollId : null;
        // toIntOrNull gives null for text that is not a whole number, so "42" becomes 42, but
        // "abc" leaves both ids null.
        final Integer pollInternalId = fromPoll ? null : kotlin.text.StringsKt.toIntOrNull(pollId);

        // Sized to the answer count; an empty fields list yields an empty result list.
        final List<FieldResultApiModel> fieldsResult = new ArrayList<>(fields.size());

        for (final PollFieldAnswer item : fields) {
            final FieldResultApiModel fieldResult = new FieldResultApiModel(item.fieldId, item.answer);
            fieldsResult.add(fieldResult);
        }

        return new SendPollRequestApiModel(fieldsResult, pollExternalId, pollInternalId);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendPollRequest)) {
            return false;
        }
        final SendPollRequest other = (SendPollRequest) o;
        return Objects.equals(pollId, other.pollId)
                && Objects.equals(fields, other.fields)
                && fromPoll == other.fromPoll;
    }

    @Override
    public final int hashCode() {
        final int pollIdHash = pollId.hashCode() * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (fields.hashCode() + pollIdHash) * 31 + (fromPoll ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SendPollRequest(pollId=" + pollId + ", fields=" + fields + ", fromPoll=" + fromPoll + ")";
    }
}

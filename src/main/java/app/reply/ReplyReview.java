/*
 * Turns an API reply review into a domain value by matching its integer code against the
 * ReplyReviewType values; when no type matches, the type stays null. Equality and hashing follow
 * the matched type alone.
 */
package app.reply;

import app.common.ValueProvider;

import com.jaltetec.didgah.customerportal.data.api.model.ticket.reply.ReplyReviewApiModel;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyReview {

    public final ReplyReviewType reviewType;

    public ReplyReview(ReplyReviewApiModel model) {
        Integer review = model.getReview();
        ReplyReviewType match = null;
        // A null review skips the search. A code of 1 picks LIKE, while an unlisted code such as 3
        // also leaves the type null.
        if (review != null) {
            for (ReplyReviewType type : ReplyReviewType.values()) {
                if (type instanceof ValueProvider && Intrinsics.areEqual(type.getValue(), review)) {
                    match = type;
                    break;
                }
            }
        }
        reviewType = match;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReplyReview)) return false;

        ReplyReview reviewItem = (ReplyReview) obj;

        return reviewType == reviewItem.reviewType;
    }

    @Override
    public final int hashCode() {
        // A null type hashes to 0.
        return reviewType != null ? reviewType.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "ReplyReview(" +
                "review=" + reviewType +
                ')';
    }
}

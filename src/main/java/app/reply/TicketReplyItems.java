/*
 * Converts a page of API reply models into TicketReply objects in their original order. Each
 * reply's fields are copied, and its timestamps go through e_2.z, each with its own pattern
 * string. Its customer and file are mapped by the API model helpers, and its review code is
 * matched to a ReplyReviewType.
 */
package app.reply;

import app.api.FileItem;
import app.common.ValueProvider;
import app.ticket2.StringPair;

import com.jaltetec.didgah.customerportal.data.api.model.FileApiModelKt;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.CustomerApiModelKt;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.reply.TicketReplyApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.reply.TicketReplyItemsApiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TicketReplyItems {
    public final ArrayList replies;

    public TicketReplyItems(TicketReplyItemsApiModel model) {
        List<TicketReplyApiModel> replyModels = model.getReplies();
        ArrayList list;
        // A null reply list leaves replies null, while an empty list gives an empty one, so
        // callers must tell the two apart.
        if (replyModels != null) {
            Iterable<TicketReplyApiModel> iterable = replyModels;
            // Because the source is a collection, its size is used as the capacity; the 10 applies
            // only to iterables that are not collections.
            int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            list = new ArrayList<>(capacity);
            for (TicketReplyApiModel reply : iterable) {
                Integer rowNum = reply.getRowNum();
                String annotationId = reply.getAnnotationId();
                String noteText = reply.getNoteText();
                // The created time uses a pattern with both date and time, and the modified time
                // uses a date-only pattern.
                Long createdOn = com.bumptech.glide.e_2.z(reply.getCreatedOnDateTime(), "yyyy-MM-dd' 'HH:mm:ss");
                Long modifiedOn = com.bumptech.glide.e_2.z(reply.getModifiedOnDateTime(), "yyyy-MM-dd");
                StringPair customer = CustomerApiModelKt.get(reply.getCustomer());
                Integer reviewValue = reply.getReview();
                ReplyReviewType review = null;
                // A null or unmatched code leaves review null; for example, 1 gives LIKE and 3
                // gives null.
                if (reviewValue != null) {
                    for (ReplyReviewType type : ReplyReviewType.values()) {
                        if (type instanceof ValueProvider && Intrinsics.areEqual(type.getValue(), reviewValue)) {
                            review = type;
                            break;
                        }
                    }
                }
                FileItem file = FileApiModelKt.get(reply.getFile());
                Boolean submittedByClient = reply.getSubmittedByClient();
                list.add(new TicketReply(rowNum, annotationId, noteText, createdOn, modifiedOn, customer, review, file, submittedByClient));
            }
        } else {
            list = null;
        }

        this.replies = list;
    }
}

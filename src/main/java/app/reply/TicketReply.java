/*
 * Holds one ticket reply. The public constructor takes every field directly, as TicketReplyItems
 * does when mapping API replies. The defaults-mask constructor builds a reply written locally: it
 * fills in an id or a timestamp when asked, then goes through the private constructor, which fixes
 * the remaining fields.
 */
package app.reply;

import app.api.FileItem;
import app.ticket2.StringPair;

import java.util.UUID;

import kotlin.text.StringsKt;

public final class TicketReply {

    public final String annotationId;
    public final Integer rowNum;

    public final String noteText;

    public final Long createdOn;

    public final Long modifiedOn;

    public final StringPair customer;

    public final ReplyReviewType review;

    public final FileItem file;

    public final Boolean submittedByClient;

    public TicketReply(Integer rowNum, String annotationId, String noteText,
                       Long createdOn, Long modifiedOn,
                       StringPair customer, ReplyReviewType review,
                       FileItem file, Boolean submittedByClient
    ) {
        this.rowNum = rowNum;
        this.annotationId = annotationId;
        this.noteText = noteText;
        this.createdOn = createdOn;
        this.modifiedOn = modifiedOn;
        this.customer = customer;
        this.review = review;
        this.file = file;
        this.submittedByClient = submittedByClient;
    }

    // Bit 1 of defaults generates a new annotation id, bit 8 stamps the current time.
    public TicketReply(String annotationId, String noteText, String filePath,
                       Long createdOn, int defaults) {
        // For example, defaults 9 sets both bits and gives a random UUID and the current time,
        // while defaults 0 keeps the annotationId and createdOn passed in.
        this((defaults & 1) != 0 ? UUID.randomUUID().toString() : annotationId,
                noteText,
                filePath,
                (defaults & 8) != 0 ? Long.valueOf(System.currentTimeMillis()) : createdOn);
    }

    // Uses one resolved timestamp for both creation and modification time.
    private TicketReply(String annotationId, String noteText, String filePath, Long createdOn) {
        // A null or blank note text or file path becomes null, so a reply with neither carries no
        // note and no file. rowNum is 0, review is null and submittedByClient is true.
        this(Integer.valueOf(0),
                annotationId,
                noteText != null && !StringsKt.isBlank(noteText) ? noteText : null,
                createdOn,
                createdOn,
                new StringPair("00000000-0000-0000-0000-000000000000", null),
                null,
                filePath != null && !StringsKt.isBlank(filePath) ? new FileItem("", "", 0L, "", filePath, 16) : null,
                Boolean.TRUE
                );
    }
}

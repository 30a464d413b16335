package reply;

import app.files.FileUiState;
import app.ticket.reply.SendStatus;
import app.ticket.reply.TicketReplyItemUiState;
import app.ticket2.StringPair;

/**
 * What the own reply row (app.binding.ItemSendingBinding on list_item_reply_self) shows of one's
 * reply while it is being sent or after it failed, read from its reply list row: the avatar's
 * visibility and image (none is held for one's own reply), the reply's text (statusText), its file,
 * the sender line (author, its value the name), the date as shown (countText) and the send status.
 */
public final class ReplyItem {
    public final boolean visible;
    public final String statusText;
    public final FileUiState file;
    public final StringPair author;
    public final String countText;
    public final SendStatus sendingStatus;
    public final String avatarUrl;

    public ReplyItem(TicketReplyItemUiState row) {
        this.visible = row.artworkVisible;
        this.statusText = row.text;
        this.file = row.attachment;
        this.author = row.timeInfo;
        this.countText = row.totalTime;
        this.sendingStatus = row.status;
        this.avatarUrl = null;
    }
}

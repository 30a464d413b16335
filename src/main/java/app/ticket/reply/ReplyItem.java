package app.ticket.reply;

import app.ticket2.StringPair;

/**
 * A reply row as the reply case (mode 2) of app.list.ItemChangeFilter reads it: its day, its
 * sender, and whether it starts a group of one sender's rows (the filter sets that). The reply
 * list's rows are TicketReplyItemUiState, so nothing builds one yet.
 */
public final class ReplyItem {
    public Long date;
    public StringPair sender;
    public boolean isGroupStart;
}

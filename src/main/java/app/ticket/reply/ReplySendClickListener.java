package app.ticket.reply;

import android.view.View;

/**
 * The send button of the reply screen (case 12 of the merged ClickHandler group): sends the typed
 * text as a reply; an empty text sends nothing.
 */
public final class ReplySendClickListener implements View.OnClickListener {
    public final TicketReplyFragment fragment;

    public ReplySendClickListener(TicketReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getTicketViewModel().sendReply(String.valueOf(fragment.binding.searchInput.getText()));
    }
}

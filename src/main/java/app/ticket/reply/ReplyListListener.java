package app.ticket.reply;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui2.UiHelpersKt;
import com.example.customrecyclerview.CustomRecyclerViewListener;
import com.example.customrecyclerview.ItemData;
import com.example.customrecyclerview.ItemViewHolder;
import com.example.customrecyclerview.ListItem;
import com.jaltetec.didgah.customerportal.R;

/**
 * Rows of the reply list (case 25 of the merged DispatchHolder group): one row per reply; a tapped
 * row offers its options; refresh and retry load the replies again from the first page.
 */
public final class ReplyListListener implements CustomRecyclerViewListener {
    public final TicketReplyFragment fragment;

    public ReplyListListener(TicketReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ReplyRowViewHolder(new ReplyRowViews(inflater.inflate(R.layout.list_item_ticket_reply, parent, false)));
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, ListItem item) {
        ((ReplyRowViewHolder) holder).bind((TicketReplyItemUiState) ((ItemData) item).data, fragment.getTicketViewModel());
    }

    @Override
    public void onItemClick(int position) {
        // A tapped reply offers its options (copy, and resend / delete when it failed to send).
        UiHelpersKt.runWithActivity(fragment, new ReplyOptionsLambda(fragment, position));
    }

    @Override
    public int getItemViewType(ListItem item) {
        return 0;
    }

    @Override
    public void onRefresh() {
        fragment.getTicketViewModel().reload();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    // The list shows the error view itself.
    @Override
    public void showError(Exception exception, boolean retryable) {
    }

    @Override
    public String getErrorMessage(Exception exception) {
        return exception.getLocalizedMessage() != null ? exception.getLocalizedMessage() : exception.toString();
    }

    @Override
    public void onReset() {
    }
}

package app.ticket.reply;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui2.UiHelpersKt;
import com.example.customrecyclerview.CustomRecyclerViewListener;
import com.example.customrecyclerview.ItemData;
import com.example.customrecyclerview.ItemViewHolder;
import com.example.customrecyclerview.ListItem;
import com.jaltetec.didgah.customerportal.R;
import errors.ErrorMessages;

/**
 * Rows of the reply list (case 25 of the merged DispatchHolder group): one row per reply (one's own
 * reply with a file on ReplyAttachmentViewHolder, another's on ReplyItemViewHolder, one's own reply
 * being sent or that failed on ReplySendingViewHolder); a tapped row offers its options; refresh and retry load the replies again from the first page.
 */
public final class ReplyListListener implements CustomRecyclerViewListener {
    public final TicketReplyFragment fragment;

    public ReplyListListener(TicketReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2) {
            return new ReplyItemViewHolder((app.binding.PlayerControlsBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_reply_other, parent, false));
        }
        if (viewType == 3) {
            return new ReplySendingViewHolder((app.binding.ItemSendingBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_reply_self, parent, false));
        }
        if (viewType == 1) {
            return new ReplyAttachmentViewHolder(new ReplyAttachmentViews(inflater.inflate(R.layout.list_item_ticket_reply_file, parent, false)));
        }
        return new ReplyRowViewHolder(new ReplyRowViews(inflater.inflate(R.layout.list_item_ticket_reply, parent, false)));
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, ListItem item) {
        TicketReplyItemUiState row = (TicketReplyItemUiState) ((ItemData) item).data;
        ListViewModel viewModel = fragment.getTicketViewModel();
        if (holder instanceof ReplySendingViewHolder) {
            // One's own reply being sent or that failed: the own reply row marks it so.
            ((ReplySendingViewHolder) holder).bind(row, viewModel);
            return;
        }
        if (holder instanceof ReplyItemViewHolder) {
            // Another's reply with a file: its row binding shows the reply, its file and the like / dislike buttons.
            ((ReplyItemViewHolder) holder).bind(row, viewModel);
            return;
        }
        if (holder instanceof ReplyAttachmentViewHolder) {
            // A reply with a file: its file shows its state, and a tap on it opens it (downloaded first).
            ReplyAttachmentViews views = ((ReplyAttachmentViewHolder) holder).binding;
            ReplyRowViewHolder.bindRow(views.row, row, viewModel, holder);
            views.fileNameView.setText(row.attachment.fileName);
            views.fileView.setOnClickListener(view -> viewModel.openAttachment(view.getContext(), row, holder.getAbsoluteAdapterPosition()));
            ((ReplyAttachmentViewHolder) holder).bindAttachment(row.attachment);
            return;
        }
        ((ReplyRowViewHolder) holder).bind(row, viewModel);
    }

    @Override
    public void onItemClick(int position) {
        // A tapped reply offers its options (copy, and resend / delete when it failed to send).
        UiHelpersKt.runWithActivity(fragment, new ReplyOptionsLambda(fragment, position));
    }

    @Override
    public int getItemViewType(ListItem item) {
        TicketReplyItemUiState row = (TicketReplyItemUiState) ((ItemData) item).data;
        // One's own reply being sent or that failed on the own reply row (ReplySendingViewHolder).
        if (row.status != null) return 3;
        if (row.attachment == null) return 0;
        // Others' replies with a file on the row binding (ReplyItemViewHolder), one's own on the attachment row.
        return Boolean.TRUE.equals(row.isSelf) ? 1 : 2;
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
        return ErrorMessages.getListErrorText(fragment, exception);
    }

    @Override
    public void onReset() {
    }
}

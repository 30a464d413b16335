package app.ticket.reply;

import app.binding.ItemSendingBinding;
import com.example.customrecyclerview.ItemViewHolder;
import com.jaltetec.didgah.customerportal.BR;
import download.Progress;
import reply.ReplyItem;

/**
 * Holder for one's own reply while it is being sent or after it failed, on the own reply row
 * (list_item_reply_self through ItemSendingBinding): its sender, text, date and file, marked
 * sending or failed; while its file uploads, the row's progress indicator shows how far.
 */
public final class ReplySendingViewHolder extends ItemViewHolder {
    public final ItemSendingBinding binding;

    public ReplySendingViewHolder(ItemSendingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(TicketReplyItemUiState row, ListViewModel viewModel) {
        binding.setVariable(BR.item, new ReplyItem(row));
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        if (row.attachment != null && row.attachment.state instanceof Progress) {
            binding.progressIndicator.setProgressCompat(Math.max(((Progress) row.attachment.state).percent, 0), false);
            binding.progressIndicator.show();
        } else {
            binding.progressIndicator.hide();
        }
    }
}

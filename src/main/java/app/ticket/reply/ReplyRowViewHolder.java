package app.ticket.reply;

import com.example.customrecyclerview.ItemViewHolder;

/**
 * Holder for one reply row, bound from a TicketReplyItemUiState.
 */
public final class ReplyRowViewHolder extends ItemViewHolder {
    public final ReplyRowViews binding;

    public ReplyRowViewHolder(ReplyRowViews binding) {
        super(binding.root);
        this.binding = binding;
    }

    public void bind(TicketReplyItemUiState item) {
        binding.senderView.setText(item.senderName);
        binding.textView.setText(item.text);
        binding.dateView.setText(item.date);
        binding.iconView.setImageResource(item.iconRes);
        binding.otherIconView.setImageResource(item.otherIconRes);
    }
}

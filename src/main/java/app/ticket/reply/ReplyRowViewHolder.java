package app.ticket.reply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.reply.ReplyReviewType;
import com.example.customrecyclerview.ItemViewHolder;

/**
 * Holder for one reply row, bound from a TicketReplyItemUiState. Replies of others (not the
 * user's own, and not one waiting to be sent) can be liked or disliked.
 */
public final class ReplyRowViewHolder extends ItemViewHolder {
    public final ReplyRowViews binding;

    public ReplyRowViewHolder(ReplyRowViews binding) {
        super(binding.root);
        this.binding = binding;
    }

    public void bind(TicketReplyItemUiState item, ListViewModel viewModel) {
        bindRow(binding, item, viewModel, this);
    }

    /** Shows the reply's sender, text, date and review icons in the row of this holder. */
    public static void bindRow(ReplyRowViews binding, TicketReplyItemUiState item, ListViewModel viewModel, RecyclerView.ViewHolder holder) {
        binding.senderView.setText(item.senderName);
        binding.textView.setText(item.text);
        binding.dateView.setText(item.totalTime);
        binding.iconView.setImageResource(item.iconRes);
        binding.otherIconView.setImageResource(item.otherIconRes);
        boolean reviewable = !Boolean.TRUE.equals(item.isSelf) && item.status == null;
        binding.iconView.setVisibility(reviewable ? View.VISIBLE : View.GONE);
        binding.otherIconView.setVisibility(reviewable ? View.VISIBLE : View.GONE);
        binding.iconView.setOnClickListener(new ReplyReviewClick(viewModel, item, ReplyReviewType.LIKE, holder));
        binding.otherIconView.setOnClickListener(new ReplyReviewClick(viewModel, item, ReplyReviewType.DISLIKE, holder));
    }
}

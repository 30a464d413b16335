package app.ticket.reply

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.reply.ReplyReviewType
import kotlinx.coroutines.launch

/**
 * A reply row's like or dislike button (what the like / dislike click cases of the row binding,
 * ReviewItemBindingImpl, do): the review of the row's reply goes to the server, and its icons
 * follow the server's answer (replyIconUpdater).
 */
class ReplyReviewClick(
    private val viewModel: ListViewModel,
    private val row: TicketReplyItemUiState,
    private val review: ReplyReviewType,
    private val holder: RecyclerView.ViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The row's place in the list when tapped: the icons are redrawn there once the server answers.
        val position = holder.absoluteAdapterPosition
        viewModel.viewModelScope.launch { replyIconUpdater(viewModel, row, review, position) }
    }
}

/*
 * Sends a review of the given type for a reply's annotation on a separate context. It then sets
 * the reply item's positive and negative icons from the review type the server returns, and emits
 * the position paired with that item on progress.
 */
package app.ticket.reply

import app.reply.ReplyReviewType
import app.reply.ReplyReview
import app.api.ErrorResult
import app.api.SuccessResult
import app.ticket.ReviewReplyLambda
import com.jaltetec.didgah.customerportal.R
import kotlinx.coroutines.withContext

// Sends a reply review and updates the item's review icons.
internal suspend fun replyIconUpdater(
    fragment: ListViewModel,
    fileOperationHandler: TicketReplyItemUiState,
    attachments: ReplyReviewType,
    x: Int
) {
    when (val result =
        withContext(fragment.repository.b) {
            ReviewReplyLambda(
                fragment.repository,
                fileOperationHandler.annotationId.orEmpty(),
                attachments
            )()
        }) {
        is SuccessResult -> {
            (result.data as ReplyReview).reviewType?.ordinal.let {
                // Only ordinal 0 fills the positive icon and only ordinal 1 fills the negative
                // one, so a null review type leaves both outlined.
                fileOperationHandler.iconRes =
                    if (it == 0) R.drawable.ic_positive_filled else R.drawable.ic_positive_outline
                fileOperationHandler.otherIconRes =
                    if (it == 1) R.drawable.ic_negative_filled else R.drawable.ic_negative_outline
            }
            // The item was changed in place, so listeners receive the same object carrying the new
            // icons.
            fragment.progress.emit(x to fileOperationHandler)
        }

        is ErrorResult -> {}
    }
}

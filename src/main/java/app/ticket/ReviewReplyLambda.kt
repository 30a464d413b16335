/*
 * Sends the review of a ticket reply and reports the outcome as a Result. The request holds
 * ticketId and review.value, gets the shared ApiService.token, and is posted to
 * ApiService.baseUrl. Any Exception becomes ErrorResult instead of propagating.
 */
package app.ticket

import app.network.ApiService
import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.reply.ReplyReview
import app.reply.ReplyReviewType
import com.jaltetec.didgah.customerportal.data.api.model.ticket.reply.ReplyReviewRequestApiModel

class ReviewReplyLambda (
    val repository: FormRepository,
    val ticketId: String,
    val review: ReplyReviewType
) {

    suspend operator fun invoke(): Result {
        return try {
            val response = repository.apiService.sendReview(
                ApiService.baseUrl,
                ReplyReviewRequestApiModel(
                    ticketId,
                    review.value
                ).also { it.token = ApiService.token }
            )
            SuccessResult(ReplyReview(response))
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}

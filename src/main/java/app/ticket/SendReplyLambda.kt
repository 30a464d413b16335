/*
 * Posts a reply on a ticket. The request carries ticketId, the note text and the attached file's
 * uploadResponseToken, which is null when reply.file is null, plus ApiService.token. The response
 * is wrapped as TicketReplyItems in SuccessResult, and any Exception becomes ErrorResult.
 */
package app.ticket

import app.network.ApiService
import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.reply.TicketReply
import app.reply.TicketReplyItems
import com.jaltetec.didgah.customerportal.data.api.model.ticket.reply.ReplySendRequestApiModel

class SendReplyLambda (
    val repository: FormRepository,
    val reply: TicketReply,
    val ticketId: String
) {
    suspend operator fun invoke(): Result {
        return try {
            val response = repository.apiService.sendReply(
                ApiService.baseUrl,
                ReplySendRequestApiModel(
                    ticketId,
                    reply.file?.uploadResponseToken,
                    reply.noteText
                ).also { it.token = ApiService.token }
            )
            SuccessResult(TicketReplyItems(response))
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}

/*
 * Loads one ticket's detail through TicketDetailLoader. Only when that succeeds, it asks
 * markAsRead to mark the ticket's solved and dismissed notifications read, for the ticket and its
 * sub-tickets, stamped with the current time. Both results go back together in one
 * TicketDetailResponse inside a SuccessResult.
 */
package app.ticket.model

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.message.AuthInterceptor
import app.notifications2.markAsRead
import app.ticket3.TicketDetail
import app.ticket3.TicketRequest
import app.ticket5.TicketDetailLoader
import app.ticket5.TicketRepository
import notifications.MarkAsReadRequest
import notifications.MarkAsReadResult
import notifications.NotificationType

/** Gets one ticket's detail, then marks its solved / dismissed notifications read. */
class ContinuationFunction(
    private val authInterceptor: AuthInterceptor,
    private val repository: TicketRepository,
) {
    /**
     * Same as execute, for callers that always have an id.
     */
    suspend fun getTicketDetail(ticketId: String): Result = execute(ticketId)

    /** A failed mark-as-read still gives the ticket, with no read notifications. */
    suspend fun execute(ticketId: String?): Result {
        val detail = TicketDetailLoader(repository, TicketRequest(ticketId)).load()
        // A failed load returns its exception in a new ErrorResult, and markAsRead is not called
        // then.
        if (detail !is SuccessResult) return ErrorResult((detail as ErrorResult).exception)
        // The request carries the current time in milliseconds since the epoch.
        val read = markAsRead(
            authInterceptor,
            MarkAsReadRequest(
                ticketId,
                System.currentTimeMillis(),
                listOf(
                    NotificationType.TICKET_SOLVED,
                    NotificationType.TICKET_DISMISSED,
                    NotificationType.SUB_TICKET_DISMISSED,
                    NotificationType.SUB_TICKED_SOLVED
                )
            )
        )
        // The detail's data is cast to TicketDetail. The mark-as-read data is passed only from a
        // SuccessResult.
        return SuccessResult(
            TicketDetailResponse(detail.data as TicketDetail, (read as? SuccessResult)?.data as MarkAsReadResult?)
        )
    }
}

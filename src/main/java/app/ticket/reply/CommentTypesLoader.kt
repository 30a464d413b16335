/*
 * Asks the notifications API to mark this ticket's new-comment and create-by-subcategory
 * notifications as read, running the call on a separate coroutine context. On success the result
 * goes to intEvents and loaded becomes true; an ErrorResult leaves both untouched.
 */
package app.ticket.reply

import app.api.ErrorResult
import app.api.SuccessResult
import app.notifications2.markAsRead
import kotlinx.coroutines.withContext
import notifications.MarkAsReadRequest
import notifications.NotificationType

// Marks the ticket's comment notifications as read.
internal suspend fun commentTypesLoader(
    fragment: ListViewModel,
    l: Long
) {
    when (val result =
        withContext(fragment.authInterceptor.b) {
            // Only the two listed types are affected, scoped by ticketId and the id passed as l.
            markAsRead(
                fragment.authInterceptor,
                MarkAsReadRequest(
                    fragment.ticketId,
                    l,
                    listOf(
                        NotificationType.NEW_COMMENT,
                        NotificationType.CREATE_NEW_TICKET_BY_SUBCATEGORY
                    )
                )
            )
        }) {
        is SuccessResult -> {
            fragment.intEvents.emit(result.data)
            fragment.loaded = true
        }

        is ErrorResult -> {}
    }
}

/*
 * Loads a ticket's detail for the view model and turns the outcome into a new DetailUiState. On
 * success it cancels badge entries for the notifications the response marks as read and schedules
 * the badge's read update one second later on the main looper. It then fills the state with ticket
 * fields and Jalali relative dates. On error it shows a failure whose retry relaunches the whole
 * fetch in viewModelScope.
 */
package ticket.satisfaction2

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.api.ErrorResult
import app.api.SuccessResult
import notification.NotificationBadge
import app.calendar.CalendarType
import app.release.ReleaseDates
import app.ticket.model.TicketDetailResponse
import app.ui2.FailureResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun submitSatisfaction(viewModel: DetailViewModel, activity: Context) {
    when (val result = viewModel.ticketDetailFunction.getTicketDetail(viewModel.ticketId)) {
        is SuccessResult -> handleDetailSuccess(viewModel, activity, result)
        is ErrorResult -> handleDetailError(viewModel, result, activity)
    }
}

private fun handleDetailError(
    viewModel: DetailViewModel,
    result: ErrorResult,
    activity: Context
) {
    // The state is replaced rather than merged, so fields from an earlier success are dropped
    // while the failure is shown.
    viewModel.uiState.update {
        DetailUiState(
            isLoading = false,
            failureResult = FailureResult(
                result.exception,
                { viewModel.viewModelScope.launch { submitSatisfaction(viewModel, activity) } }, 0
            )
        )
    }
}

private fun handleDetailSuccess(
    viewModel: DetailViewModel,
    activity: Context,
    result: SuccessResult
) {
    val data = result.data as TicketDetailResponse
    // Nothing is cancelled or scheduled when the response has no read list.
    data.markAsReadResponse?.readNotifications?.let {
        val notificationBadge = NotificationBadge(activity)
        it.forEach { id ->
            notificationBadge.cancel(id, "notification")
        }

        Handler(Looper.getMainLooper()).postDelayed(
            { notificationBadge.markNotificationsAsRead() },
            1000
        )
    }


    // Builds a fresh state that ignores the previous one, so any field not passed here takes
    // DetailUiState's default.
    viewModel.uiState.update {
        DetailUiState(
            notificationsCountResult = data.markAsReadResponse?.count,
            readNotifications = data.markAsReadResponse?.readNotifications,
            customerName = data.ticket.customer?.value,
            createdOn = ReleaseDates.formatRelativeDate(
                data.ticket.createdOnDateTime,
                CalendarType.JALALI,
                activity
            ),
            modifiedOn = ReleaseDates.formatRelativeDate(
                data.ticket.modifiedOnDateTime,
                CalendarType.JALALI,
                activity
            ),
            satisfaction = data.ticket.satisfaction,
            title = data.ticket.title,
            product = data.ticket.productName,
            status = data.ticket.status,
            ticketNumber = data.ticket.ticketNumber,
            statusReason = data.ticket.statusReason,
            description = data.ticket.description,
            statusCode = data.ticket.statusCode,
        )
    }
}

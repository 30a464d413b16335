package ticket.satisfaction2

import a6.h
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.api.Result
import app.badge.NotificationBadge
import app.calendar.CalendarType
import app.compat.CommonUtils
import app.ticket.model.TicketDetailResponse
import app.ui2.FailureResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * On success the ticket fills the screen state. On error the retry action reruns this whole
 * function.
 */
suspend fun submitSatisfaction(viewModel: DetailViewModel, activity: FragmentActivity) {
    when (val result = viewModel.ticketDetailFunction.getTicketDetail(viewModel.ticketId)) {
        is Result.Success -> handleDetailSuccess(viewModel, activity, result)
        is Result.Error -> handleDetailError(viewModel, result, activity)
    }
}

private fun handleDetailError(
    viewModel: DetailViewModel,
    result: Result.Error,
    activity: FragmentActivity
) {
    viewModel.uiState.update {
        DetailUiState(
            isLoading = false,
            failureResult = FailureResult(
                result.exception,
                { viewModel.viewModelScope.launch { submitSatisfaction(viewModel, activity) } }
            )
        )
    }
}

private fun handleDetailSuccess(
    viewModel: DetailViewModel,
    activity: FragmentActivity,
    result: Result.Success<TicketDetailResponse>
) {
    val data = result.data
    // Runs only when the response lists read notifications. Each one is cancelled by id under the
    // "notification" tag.
    data.markAsReadResponse?.readNotifications?.let {
        val notificationBadge = NotificationBadge(activity)
        it.forEach { id ->
            notificationBadge.cancel(id, "notification")
        }

        // This runs on the main thread one second after the cancels.
        Handler(Looper.getMainLooper()).postDelayed(
            h(0x0D, activity, notificationBadge),
            1000
        )
    }


    // Builds a new state instead of copying the old one, so any field not passed here takes its
    // DetailUiState default.
    viewModel.uiState.update {
        DetailUiState(
            notificationsCountResult = data.markAsReadResponse?.count,
            readNotifications = data.markAsReadResponse?.readNotifications,
            customerName = data.ticket.customer?.value,
            createdOn = CommonUtils.formatDateTime(
                data.ticket.createdOnDateTime,
                CalendarType.JALALI,
                activity
            ),
            modifiedOn = CommonUtils.formatDateTime(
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

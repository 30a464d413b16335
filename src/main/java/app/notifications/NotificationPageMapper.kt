package app.notifications

import androidx.fragment.app.FragmentActivity
import com.example.customrecyclerview.ItemData
import kotlin.coroutines.Continuation
import notifications.NotificationItem

/**
 * One NotificationItem of a page as its list row (FlowOperator kind 0): the row marks the
 * notification the view model has selected.
 */
class NotificationPageMapper(
    @Suppress("UNUSED_PARAMETER") activity: FragmentActivity,
    private val viewModel: NotificationsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any) -> Any {

    override suspend fun invoke(item: Any): Any =
        ItemData(NotificationRowMapper.toRow(item as NotificationItem, viewModel.selection.second))
}

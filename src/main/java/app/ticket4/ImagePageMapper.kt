package app.ticket4

import androidx.fragment.app.FragmentActivity
import app.ticket2.TicketItem
import com.example.customrecyclerview.ItemData
import kotlin.coroutines.Continuation

/** One TicketItem of a page as its list row (FlowOperator's ticket case), as TicketRowMapper maps it. */
class ImagePageMapper(
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") viewModel: ImageItemModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any) -> Any {

    override suspend fun invoke(item: Any): Any = ItemData(TicketRowMapper.map(activity, item as TicketItem))
}

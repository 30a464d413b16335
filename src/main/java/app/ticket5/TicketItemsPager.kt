/*
 * Paging source that loads ticket items page by page, numbering pages from 1. Each load writes the
 * page number into the shared ticketItemsRequest, builds its model and fetches through apiService.
 * getRefreshKey lets paging restart near the current scroll position.
 */
package app.ticket5

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ApiService
import app.ticket2.TicketItem
import app.ticket2.TicketItemsRequest
import com.jaltetec.didgah.customerportal.data.api.model.ticket.RangeApiModelKt
import kotlinx.coroutines.delay

class TicketItemsPager(
    private val apiService: ApiService,
    private val ticketItemsRequest: TicketItemsRequest,
) : PagingSource<Int, TicketItem>() {
    override fun getRefreshKey(state: PagingState<Int, TicketItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val index = state.closestPageToPosition(anchorPosition)
        // Derives the anchor page's own number from a neighbouring key: prevKey 2 gives 3, or,
        // with no prevKey, nextKey 2 gives 1.
        return index?.prevKey?.inc() ?: state.closestPageToPosition(anchorPosition)?.nextKey?.dec()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TicketItem> {
        delay(500)
        val pageNumber = params.key ?: 1
        try {
            // Mutates the shared request, so it keeps the page number from the latest load.
            ticketItemsRequest.currentPageNumber = pageNumber
            val request = ticketItemsRequest.createModel()
            val response = apiService.fetchTicketItems(user = ApiService.user, request = request)
            val count = response.Count
            val items = response.Items?.map { TicketItem(it) } ?: listOf()
            val range = RangeApiModelKt.get(response.Range)
            // Example: page 3 with loadSize 20 that returns 20 items gives prevKey 2 and nextKey
            // 4, while 12 items would end paging.
            val prevKey = if (pageNumber == 1) null else pageNumber - 1
            // A page shorter than requested is the last one.
            val nextKey = if (items.size < params.loadSize) null else pageNumber + 1
            return LoadResult.Page(items, prevKey, nextKey)
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}

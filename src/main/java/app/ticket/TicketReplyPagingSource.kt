package app.ticket

import app.api.ApiService
import app.common.ValueProvider
import app.reply.ReplyReviewType
import app.reply.TicketReply
import app.reply.TicketReplyItemsRequest
import app.sources.LoadParams
import app.sources.LoadResult
import app.sources.LoadResultError
import app.sources.LoadResultPage
import app.sources.PageData
import app.sources.PageKey
import com.jaltetec.didgah.customerportal.data.api.model.get
import com.jaltetec.didgah.customerportal.data.api.model.ticket.get
import kotlinx.coroutines.delay

class TicketReplyPagingSource(
    val apiService: ApiService,
    val pagingParams: TicketReplyItemsRequest
): PageKey<Int, TicketReply>() {

    /**
     * Returns null without an anchor. Otherwise the anchor page's key is derived from a neighbour:
     * prevKey 2 gives 3, or nextKey 4 gives 3.
     */
    override fun getRefreshKey(state: PageData<Int, TicketReply>) = state.anchorPosition?.let {
        state.closestPageToPosition(it)?.prevKey?.plus(1) ?:
        state.closestPageToPosition(it)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TicketReply> {
        // Every load, first or later, waits 500 ms first.
        delay(500)
        // Pages are 1-based, so a null key means the first page.
        val pageKey = params.key ?: 1
        return try {
            // The shared request object is changed in place, so the page number must be set before
            // createModel().
            pagingParams.currentPageNumber = pageKey

            val request = pagingParams.createModel()
            val response = apiService.getReplyItems(ApiService.baseUrl, request)
            // A null reply list counts as an empty page. An unknown review value maps to null.
            val replies = response.replies?.map {
                TicketReply(
                    rowNumber = it.rowNum,
                    annotationId = it.annotationId,
                    noteText = it.noteText,
                    createdOnDateTime = com.bumptech.glide.e_2.z(
                            it.createdOnDateTime, "yyyy-MM-dd' 'HH:mm:ss"),
                    modifiedOnDateTime = com.bumptech.glide.e_2.z(
                            it.modifiedOnDateTime, "yyyy-MM-dd"),
                    customer = it.customer.get(),
                    review = it.review?.let { review ->
                        ReplyReviewType.values().firstOrNull { value ->
                            value is ValueProvider<*> &&
                                    value.value == review
                        }
                    },
                    file = it.file.get(),
                    submittedByClient = it.submittedByClient
                )
            } ?: listOf()

            // A short page ends paging: with page size 20, 15 rows means no next key. Page 1 never
            // has a previous key.
            val nextKey = if (replies.size < params.pageSize) null else pageKey + 1
            LoadResultPage(
                replies,
                if (pageKey == 1) null else pageKey - 1,
                nextKey,
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )

        } catch (e: Exception) {
            LoadResultError(e)
        }
    }
}

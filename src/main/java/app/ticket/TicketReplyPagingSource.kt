/*
 * Supplies ticket replies to Paging using Int page numbers that start at 1. Each load waits 500
 * ms, writes the page number into the shared pagingParams and sends the built request with the
 * current token. The API reply models are then mapped to TicketReply items. A page shorter than
 * loadSize ends forward paging, and any exception becomes LoadResult.Error.
 */
package app.ticket

import app.network.ApiService
import app.common.ValueProvider
import app.reply.ReplyReviewType
import app.reply.TicketReply
import app.reply.TicketReplyItemsRequest
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource.LoadResult.Error as LoadResultError
import androidx.paging.PagingSource.LoadResult.Page as LoadResultPage
import androidx.paging.PagingState as PageData
import androidx.paging.PagingSource as PageKey
import com.jaltetec.didgah.customerportal.data.api.model.FileApiModelKt
import com.jaltetec.didgah.customerportal.data.api.model.ticket.CustomerApiModelKt
import kotlinx.coroutines.delay

class TicketReplyPagingSource(
    val apiService: ApiService,
    val pagingParams: TicketReplyItemsRequest
): PageKey<Int, TicketReply>() {

    /**
     * Uses the page nearest the anchor: prevKey + 1, or nextKey − 1 on page 1 where prevKey is
     * null. For page 3, prevKey 2 gives 3; with no anchor the result is null.
     */
    override fun getRefreshKey(state: PageData<Int, TicketReply>) = state.anchorPosition?.let {
        state.closestPageToPosition(it)?.prevKey?.plus(1) ?:
        state.closestPageToPosition(it)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TicketReply> {
        delay(500)
        // The initial load has no key, so it starts at page 1.
        val pageKey = params.key ?: 1
        return try {
            // This must be set before createModel so the request asks for this page.
            pagingParams.currentPageNumber = pageKey

            val request = pagingParams.createModel().also { it.token = ApiService.token }
            val response = apiService.getReplyItems(ApiService.baseUrl, request)
            // A null Replies list yields an empty page. A Review value is matched to the
            // ReplyReviewType whose value equals it, and becomes null when none matches.
            val replies = response.Replies?.map {
                TicketReply(
                    it.RowNum,
                    it.AnnotationId,
                    it.NoteText,
                    com.bumptech.glide.e_2.z(
                            it.CreatedOnDateTime, "yyyy-MM-dd' 'HH:mm:ss"),
                    com.bumptech.glide.e_2.z(
                            it.ModifiedOnDateTime, "yyyy-MM-dd"),
                    CustomerApiModelKt.get(it.Customer),
                    it.Review?.let { review ->
                        ReplyReviewType.values().firstOrNull { value ->
                            value is ValueProvider &&
                                    value.value == review
                        }
                    },
                    FileApiModelKt.get(it.File),
                    it.SubmittedByClient
                )
            } ?: listOf()

            // With loadSize 20, 12 replies give nextKey null; 20 replies on page 2 give nextKey 3
            // and prevKey 1. Int.MIN_VALUE marks itemsBefore and itemsAfter as unknown.
            val nextKey = if (replies.size < params.loadSize) null else pageKey + 1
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

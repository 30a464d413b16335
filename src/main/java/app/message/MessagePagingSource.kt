package app.message

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ApiService
import com.jaltetec.didgah.customerportal.data.api.model.message.MessageItemsApiModel
import com.jaltetec.didgah.customerportal.data.api.model.message.MessageItemsRequestApiModel
import data.message.MessageItem
import data.message.MessageItemsModel
import data.message.MessageItemsRequest
import kotlinx.coroutines.delay

/**
 * Data source برای صفحه‌بندی پیام‌ها
 * @property messagesRepository مخزن پیام‌ها
 * @property apiService سرویس API برای ارتباط با سرور
 * @property messageItemsRequest درخواست برای دریافت آیتم‌های پیام
 */
class MessagePagingSource(
    private val messagesRepository: AuthInterceptor,
    private val apiService: ApiService,
    private val messageItemsRequest: MessageItemsRequest
) : PagingSource<Int, MessageItem>() {

    /**
     * محاسبه کلید مرجع برای بارگذاری مجدد داده‌ها
     * @param state وضعیت صفحه‌بندی
     * @return کلید مرجع یا null
     */
    override fun getRefreshKey(state: PagingState<Int, MessageItem>): Int? {
        // The anchor page's number is its prevKey plus one or its nextKey minus one; page 3 has
        // prevKey 2, giving 3. A null result starts the refresh at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    /**
     * بارگذاری داده‌های صفحه‌بندی شده
     * @param params پارامترهای بارگذاری
     * @return نتیجه بارگذاری صفحه یا خطا
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageItem> {
        delay(500)
        return try {
            // Pages are numbered from 1; the first load has no key.
            val nextPageNumber: Int = params.key ?: 1
            // This mutates the shared request, so it must happen before toApiModel() or the
            // previous page number would be sent.
            messageItemsRequest.currentPageNumber = nextPageNumber
            val messageItemsApiRequest: MessageItemsRequestApiModel = messageItemsRequest.createRequest() as MessageItemsRequestApiModel
            val getMessageItemsResponse: MessageItemsApiModel = apiService.getMessageItems(
                ApiService.url,
                messageItemsApiRequest
            )
            val messageItemsResult: MessageItemsModel =
                MessageItemsModel(getMessageItemsResponse)
            // The stored count is updated only when the response carries one.
            messageItemsResult.count?.let { messagesRepository.countDataSource.saveCount(it) }

            val apiResult: List<MessageItem> = messageItemsResult.messages?.filterIsInstance<MessageItem>() ?: listOf()
            // Page 1 has no previous key, which stops backward loading. A page shorter than
            // loadSize ends appending; with loadSize 20 and 12 messages, nextKey is null. Null
            // messages give an empty page.
            LoadResult.Page(
                data = apiResult,
                prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                nextKey = if (apiResult.count() < params.loadSize) null else nextPageNumber + 1
            )
        } catch (e: Exception) {
            // Every exception becomes an error page, so load never throws.
            LoadResult.Error(e)
        }
    }
}

/*
 * Pages notifications by page number, starting at 1. Each load writes its page number into the
 * shared request before building the API model from it, so the model asks for that page. It then
 * fetches the page and pushes any reported count into the repository's count store.
 */
package app.notifications2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.message.AuthInterceptor
import app.network.ApiService
import com.jaltetec.didgah.customerportal.data.api.model.notification.NotificationsRequestApiModel
import notifications.NotificationsRequest
import notifications.NotificationsResponse

class NotificationPagingSource(
    private val notificationsRepository: AuthInterceptor,
    private val apiService: ApiService,
    private val notificationItemsRequest: NotificationsRequest
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Derives the anchor page's own key from its neighbours. A prevKey of 2 gives 3, and a
            // first page with no prevKey but a nextKey of 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val currentPageNumber = params.key ?: 1
            notificationItemsRequest.currentPageNumber = currentPageNumber

            val uiModel = notificationItemsRequest.createRequest() as NotificationsRequestApiModel
            val response = apiService.getNotifications(
                ApiService.endpoint,
                model = uiModel,
            )
            val notificationsPaging = NotificationsResponse(response)

            notificationsPaging.count?.let { notificationsRepository.countStore.update(it) }
            val items = notificationsPaging.notifications ?: emptyList()
            // A page shorter than loadSize is treated as the last one. With loadSize 20, 12 items
            // give a null nextKey, while 20 items on page 3 give 4.
            val nextPageNumber =
                if (items.size < params.loadSize) null else currentPageNumber + 1
            LoadResult.Page(
                data = items,
                prevKey = if (currentPageNumber == 1) null else currentPageNumber - 1,
                nextKey = nextPageNumber
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}

package app.course2

import app.course.CourseItem
import app.course.CoursesRequest
import app.network.ApiService
import app.sources.LoadParams
import app.sources.LoadResult
import app.sources.LoadResultError
import app.sources.LoadResultPage
import app.sources.PageKey
import app.sources.PageState
import com.jaltetec.didgah.customerportal.data.api.model.ticket.get
import kotlinx.coroutines.delay

class CoursePagingSource(
    private val apiService: ApiService,
    private val requestModel: CoursesRequest
) : PageKey() {
    /**
     * Refreshes resume near the anchor: the page after the closest page's previous key, else the
     * one before its next key.
     */
    override fun getRefreshKey(state: PageState): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams): LoadResult {
        delay(500L)
        // Pages are numbered from 1; a null key means the first load.
        val page = params.key ?: 1
        return try {
            requestModel.currentPageNumber = page
            val response = apiService.fetch(ApiService.endpoint, requestModel.toApiModel())
            val items = response.items?.map { CourseItem(it) }
            val totalCount = response.count
            val range = response.range.get()
            // A short page ends paging, e.g. 7 items with page size 20 gives no next key.
            val nextKey = if ((items ?: emptyList()).size < params.pageSize) null else page + 1
            val prevKey = if (page == 1) null else page - 1
            LoadResultPage(items ?: emptyList(), prevKey, nextKey)
        } catch (exception: Exception) {
            LoadResultError(exception)
        }
    }
}

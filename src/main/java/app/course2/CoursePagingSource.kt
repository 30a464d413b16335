/*
 * Loads course items for the Paging library by page number, starting at page 1. Each load writes
 * the page number into the shared request model, fetches that page and maps the response items;
 * any exception becomes an error result rather than propagating.
 */
package app.course2

import app.course.CourseItem
import app.course.CoursesRequest
import app.network.ApiService
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.jaltetec.didgah.customerportal.data.api.model.course.CoursesRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.RangeApiModelKt
import kotlinx.coroutines.delay

class CoursePagingSource(
    private val apiService: ApiService,
    private val requestModel: CoursesRequest
) : PagingSource<Int, CourseItem>() {
    /**
     * After invalidation, reloading resumes next to the anchor. For example, if the closest page
     * has prevKey 2, the refresh key is 3; if it has only nextKey 4, the refresh key is also 3.
     */
    override fun getRefreshKey(state: PagingState<Int, CourseItem>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CourseItem> {
        delay(500L)
        val page = params.key ?: 1
        return try {
            // The page is set on the shared request model before the request is built, so the
            // request carries this page.
            requestModel.currentPageNumber = page
            val response = apiService.fetch(ApiService.endpoint, requestModel.createRequest() as CoursesRequestApiModel)
            val items = response.Items?.map { CourseItem(it) }
            val totalCount = response.Count
            val range = RangeApiModelKt.get(response.Range)
            // A short page ends paging. With loadSize 20, a response of 15 items gives no next
            // key, and a null item list counts as 0 items.
            val nextKey = if ((items ?: emptyList()).size < params.loadSize) null else page + 1
            val prevKey = if (page == 1) null else page - 1
            LoadResult.Page(items ?: emptyList(), prevKey, nextKey)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}

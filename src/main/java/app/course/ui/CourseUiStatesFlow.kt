package app.course.ui

import androidx.paging.PagingData
import androidx.paging.map
import app.course.CourseItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The course case of the R8 group com.example.customrecyclerview.BufferedFlow (kind 3, through
 * app.product.SuspendSwitchCollector case 12): every page of CourseItems mapped to screen rows by
 * CourseMapper.
 */
class CourseUiStatesFlow(upstream: Flow<PagingData<CourseItem>>) : Flow<PagingData<CourseUiState>> by upstream.map({ page ->
    @Suppress("UNCHECKED_CAST")
    page.map(CourseMapper(2, null) as suspend (CourseItem) -> CourseUiState)
})

/*
 * Loads the app's release history and turns it into the changes-history screen state held by the
 * view model. Each release becomes a header row with its relative date in the Jalali calendar and
 * a body row with its Persian and English change sets. Both rows are flagged as new when the
 * release's version is above the installed one. The first download URL, if there is one, is
 * carried into the state, and an error replaces the state with one that holds the exception and no
 * items.
 */
package app.release

import android.app.Activity
import app.api.ErrorResult
import app.api.SuccessResult
import app.calendar.CalendarType
import app.release.ReleaseDates
import app.scheduler.SchedulerFactory
import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.SeparatorItem
import kotlinx.coroutines.flow.update

class AppReleaseLoader(
    private val viewModel: ChangesHistoryViewModel,
    private val activity: Activity,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.repository.getAppRelease(
            activity,
            currentVersionCode = 0,
            releaseSource = ReleaseSource.CUSTOMER_PORTAL_V2,
            token = SchedulerFactory.releaseToken
        )) {
            is SuccessResult -> {
                val data = result.data as AppRelease
                // A null releases list leaves items null rather than empty, so the state receives
                // null in that case.
                val items = data.releases?.let { releases ->
                    val currentVersionCode = currentVersion(activity)
                    releases.flatMap { release ->
                        val formatted = ReleaseDates.formatRelativeDate(release.releaseDate, CalendarType.JALALI, activity)
                        // For example, with installed version 12, releases 13 and 12 get isNew
                        // true and false.
                        val isNew = release.versionNumber > currentVersionCode
                        listOf(
                            SeparatorItem(
                                ReleaseHeaderItemUiState(
                                    formatted,
                                    release.versionNumber,
                                    isNew,
                                ),
                            ),
                            ItemData(
                                ReleaseUiState(
                                    release.versionNumber,
                                    release.changeSetFA,
                                    release.changeSetEN,
                                    isNew,
                                ),
                            ),
                        )
                    }
                }
                val url = data.downloads?.firstOrNull()?.url
                // The update replaces the whole state, so the loading flag is cleared and any
                // earlier error is dropped.
                viewModel.uiState.update {
                    ChangesHistoryUiState(
                        false,
                        items?.let { ArrayList(it) },
                        null, url, 0,
                    )
                }
            }
            is ErrorResult -> viewModel.uiState.update {
                ChangesHistoryUiState(
                    false,
                    null,
                    result.exception, null, 0,
                )
            }
        }
    }
}

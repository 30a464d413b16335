package app.dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import app.main.SatisfactionViewModel
import com.jaltetec.didgah.customerportal.dashboard.DashboardFragment

/**
 * DashboardScrollCallback as a real NestedScrollConnection (whose Offset/Velocity members have
 * mangled JVM names Java can't override): a downward scroll extends the satisfaction survey card,
 * any other shrinks it; nothing is consumed.
 */
class SurveyScrollConnection(private val fragment: DashboardFragment) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val viewModel = fragment.statusViewModel.value as SatisfactionViewModel
        if (available.y > 0f) viewModel.extendSurvey() else viewModel.shrinkSurvey()
        return Offset.Zero
    }
}

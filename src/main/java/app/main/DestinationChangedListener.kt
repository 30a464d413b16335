package app.main

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.jaltetec.didgah.customerportal.MainActivity
import com.jaltetec.didgah.customerportal.R

class DestinationChangedListener (
    private val activity: MainActivity,
) : NavController.OnDestinationChangedListener {
    /**
     * Runs on every destination change and resets keyboard mode, survey state, FAB margin and side
     * panel width.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Only the top ticket dialog resizes for the keyboard; every other destination pans
        // instead.
        if (destination.id == R.id.bottom_navigation_top_ticket_dialog) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        // Never reassigned, so every branch below passes SurveyResult.NONE.
        var resultDataTypes = SurveyResult.NONE
        when (destination.id) {
            R.id.destination_new_ticket -> {
                activity.binding.extendedFab.hide()
            }
            R.id.destination_home -> {
                activity.viewModel.setSurveyResult(resultDataTypes)
            }
            R.id.destination_calendar -> {
                activity.viewModel.setSurveyResult(resultDataTypes)
            }
            R.id.destination_settings_page -> {
                activity.binding.toolbar.setTitle(R.string.topNavItem_text_settings)
                activity.viewModel.setProgress(0F)
                activity.viewModel.hideSurvey()
            }
            R.id.destination_contact_details,
            R.id.bottom_navigation_top_messages,
            R.id.bottom_navigation_text_response,
            R.id.destination_faq_details,
            R.id.destination_contact_us -> {
                // Text response is the only destination in this group that shows the survey.
                if (destination.id == R.id.bottom_navigation_text_response) {
                    activity.viewModel.showSurvey()
                } else {
                    activity.viewModel.hideSurvey()
                }
                activity.binding.toolbar.title = ""
                activity.viewModel.setProgress(0F)
                activity.viewModel.setSurveyResult(resultDataTypes)
            }
        }
        // bottom_navigation_top_messages is grouped with these screens above but not here, so it
        // keeps the side panel width.
        val itemOrder = when (destination.id) {
            R.id.destination_contact_details,
            R.id.bottom_navigation_text_response,
            R.id.destination_faq_details,
            R.id.destination_contact_us ->
                0
            else -> activity.resources
                .getDimensionPixelSize(R.dimen.settings_side_panel_visible_width)
        }
        // A width of 0 means the side panel fills its parent.
        val sidePanelWidth = if (itemOrder == 0)
            0
        else
            activity.resources.getDimensionPixelSize(R.dimen.side_panel_width)

        activity.binding.extendedFab.apply {
            val params = layoutParams as CoordinatorLayout.LayoutParams
            // Example: margin_base 16px, screen 1080px and visible width 360px give an end margin
            // of 16 + 720 = 736px; itemOrder 0 gives 16px.
            val autoParams =
                resources.getDimensionPixelSize(R.dimen.margin_base) + if (itemOrder == 0)
                    0
                else
                    resources.displayMetrics.widthPixels - itemOrder
            params.setMarginEnd(autoParams)
            // Assigning layoutParams back makes the view request a layout with the new margin.
            layoutParams = params
        }
        activity.binding.navigationView?.updateLayoutParams {
            (this as CoordinatorLayout.LayoutParams).width =
                if (sidePanelWidth == 0) ViewGroup.LayoutParams.MATCH_PARENT else sidePanelWidth
        }
    }
}

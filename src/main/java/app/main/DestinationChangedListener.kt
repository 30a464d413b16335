/*
 * Adjusts the main activity's keyboard mode, toolbar, floating button, survey state and side panel
 * each time navigation reaches a new destination. The keyboard mode is set first, then
 * per-destination survey and toolbar updates, then one end offset drives both the button's end
 * margin and the navigation view's width. Destinations not named here keep the toolbar, survey and
 * button state earlier ones left, but the keyboard mode and layout are reset on every change.
 */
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
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Only the ticket filter's form resizes for the keyboard; every other destination pans
        // instead.
        if (destination.id == R.id.tag_filter_ticket) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        // It is never reassigned, so every setSurveyResult call here passes SurveyResult.NONE.
        var resultDataTypes = SurveyResult.NONE
        when (destination.id) {
            R.id.ticketSubmitFragment -> {
                // Nothing in this listener shows the button again, so it stays hidden on later
                // destinations.
                activity.binding.extendedFab.hide()
            }
            R.id.dashboardFragment -> {
                activity.viewModel.setSurveyResult(resultDataTypes)
            }
            R.id.loginFragment -> {
                activity.viewModel.setSurveyResult(resultDataTypes)
            }
            R.id.event_forward_fragment -> {
                activity.binding.toolbar.setTitle(R.string.topNavItem_text_settings)
                activity.viewModel.setProgress(0F)
                activity.viewModel.hideSurvey()
            }
            R.id.issuerAccessFragment,
            R.id.qrCodeFragment,
            R.id.ticketListFragment,
            R.id.destination_faq_details,
            R.id.destination_contact_us -> {
                // The ticket list is the only destination in this group that shows the survey.
                if (destination.id == R.id.ticketListFragment) {
                    activity.viewModel.showSurvey()
                } else {
                    activity.viewModel.hideSurvey()
                }
                activity.binding.toolbar.title = ""
                activity.viewModel.setProgress(0F)
                activity.viewModel.setSurveyResult(resultDataTypes)
            }
        }
        // The messages list is grouped with these screens above but not here, so it
        // keeps the side panel width.
        val itemOrder = when (destination.id) {
            R.id.issuerAccessFragment,
            R.id.ticketListFragment,
            R.id.destination_faq_details,
            R.id.destination_contact_us ->
                0
            else -> activity.resources
                .getDimensionPixelSize(R.dimen.settings_side_panel_visible_width)
        }
        // Example: on the ticket list itemOrder is 0, so the width is 0 and the navigation view
        // gets MATCH_PARENT; elsewhere it takes the side_panel_width dimension.
        val sidePanelWidth = if (itemOrder == 0)
            0
        else
            activity.resources.getDimensionPixelSize(R.dimen.side_panel_width)

        activity.binding.extendedFab.apply {
            val params = layoutParams as CoordinatorLayout.LayoutParams
            // End margin is margin_base plus, when itemOrder is nonzero, screen width minus the
            // visible panel width; say 16 + (1080 - 300) = 796 px, or just 16 when itemOrder is 0.
            val autoParams =
                resources.getDimensionPixelSize(R.dimen.margin_base) + if (itemOrder == 0)
                    0
                else
                    resources.displayMetrics.widthPixels - itemOrder
            params.setMarginEnd(autoParams)
            // Setting layoutParams again requests a layout so the new margin is applied.
            layoutParams = params
        }
        // The binding's navigationView is nullable; when it is null only the button is adjusted.
        activity.binding.navigationView?.updateLayoutParams {
            (this as CoordinatorLayout.LayoutParams).width =
                if (sidePanelWidth == 0) ViewGroup.LayoutParams.MATCH_PARENT else sidePanelWidth
        }
    }
}

package app.callbacks

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.main.TicketSatisfactionSurveyAction
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction

/**
 * The solved ticket's survey menu item (TicketDetailMenu; kind 1: set by the ticket detail, kind 2:
 * by its replies tab): opens the satisfaction survey of that ticket on the navigation the ticket is
 * shown in, with back navigation; the survey hands its satisfaction back to the ticket's
 * navigation entry. Equal for the same screen and survey, so the shell's menu
 * state (TicketDetailMenu compares its callback) does not change while the ticket stays the same.
 */
data class SatisfactionClick(
    private val fragment: Fragment,
    private val satisfaction: TicketSatisfaction,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if ((kind == 1 || kind == 2) && fragment.isAdded) {
            NavHostFragment.findNavController(fragment)
                .navigate(TicketSatisfactionSurveyAction(satisfaction, satisfaction.guid, false, true))
        }
    }
}

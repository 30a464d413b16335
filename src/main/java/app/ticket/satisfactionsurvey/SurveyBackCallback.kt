package app.ticket.satisfactionsurvey

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.jaltetec.didgah.customerportal.ticket.satisfactionsurvey.SatisfactionSurveyFragment

/**
 * Back on a survey the shell opened by itself (for the last unrated ticket): closes the survey and
 * returns to the screen under it, without leaving the app.
 */
class SurveyBackCallback(private val fragment: SatisfactionSurveyFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (!NavHostFragment.findNavController(fragment).popBackStack()) {
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}

package ticket.satisfaction2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ticket.model.ContinuationFunction
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The main information of one ticket; loading starts when it is made. */
class DetailViewModel(
    activity: FragmentActivity,
    val ticketId: String,
    val ticketDetailFunction: ContinuationFunction,
) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(DetailUiState())

    val state get() = uiState

    init {
        attach(activity)
    }

    /**
     * Loads the ticket again (first load and retry), showing the progress meanwhile. The load and
     * its retry action keep the application context, not the activity, which may be recreated.
     */
    fun attach(activity: FragmentActivity) {
        uiState.update { it.copy(isLoading = true, failureResult = null) }
        viewModelScope.launch { submitSatisfaction(this@DetailViewModel, activity.applicationContext) }
    }

    /** The survey was sent: the ticket now shows as rated. */
    fun submitSatisfaction(satisfaction: Satisfaction) {
        uiState.update { it.copy(satisfaction = satisfaction) }
    }
}

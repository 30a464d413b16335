/*
 * Holds screen state as StateFlows (ticket detail, unrated-ticket satisfaction, user, survey panel
 * mode, submit state, progress, survey result) and one-shot events as SharedFlows, each exposed
 * read-only. On creation it starts collectors in viewModelScope for update releases and several
 * state coroutines, then starts an update check. loadSatisfaction fills the ticket detail from
 * satisfactionRepository. The two count setters only copy an already loaded detail. The event
 * flows keep no replay, so an event emitted with no collector is lost.
 */
package app.main

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ErrorResult
import app.api.SuccessResult
import account.UserInfo as User
import app.auth.AccountRepository
import app.message.AuthInterceptor
import app.messaging.ParamsHolder
import app.model.condition.CountState
import app.model.condition.CurrentConditionState
import app.release.UpdateChecker
import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SatisfactionViewModel(
    application: Application, paramsHolder: ParamsHolder,
    val ticketRepository: AccountRepository,
    val satisfactionRepository: AccountRepository,
    val tracker: AuthInterceptor,
    val preferences: AuthInterceptor,
) : AndroidViewModel(application) {

    var isLoggedInValue: Boolean? = null

    /**
     * Null until loadSatisfaction succeeds; while null, initialize keeps trying to load it.
     */
    private val _ticketDetail = MutableStateFlow<CurrentConditionState?>(null)
    val ticketDetail: StateFlow<CurrentConditionState?> = _ticketDetail

    /**
     * Set from last_unrated_ticket only when loadSatisfaction runs with hasNotifications true.
     */
    @JvmField val satisfactionState = MutableStateFlow<TicketSatisfaction?>(null)
    val satisfaction: StateFlow<TicketSatisfaction?> = satisfactionState

    @JvmField val _errorState = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> = _errorState

    /**
     * Starts at SHOW_EXTEND and changes only through the four transition functions below.
     */
    private val _pendingFlag = MutableStateFlow(PanelVisibilityState.SHOW_EXTEND)
    val surveyModeFlow: StateFlow<PanelVisibilityState> = _pendingFlag

    private val _submitState = MutableStateFlow<Any?>(null)
    val submitFlow: StateFlow<Any?> = _submitState

    private val _progress = MutableStateFlow(0f)
    val progress: StateFlow<Float> = _progress

    /**
     * These event flows have no replay or buffer: emit suspends until every current collector
     * takes the value, and a value emitted with no collector is dropped.
     */
    internal val ticketIdEvents = MutableSharedFlow<Int>()

    val ticketIdFlow: SharedFlow<Int> = ticketIdEvents

    internal val intEvents = MutableSharedFlow<Int>()

    @JvmField val stringEvents = MutableSharedFlow<String>()

    val intFlow: SharedFlow<Int> = intEvents

    val stringFlow: SharedFlow<String> = stringEvents

    /** A submitted ticket's number, kept until the ticket list has refreshed for it. */
    @JvmField val refreshLiveData = MutableLiveData<String?>()

    internal val longEvents = MutableSharedFlow<Long>()

    val longFlow: SharedFlow<Long> = longEvents

    private val _surveyResult = MutableStateFlow(SurveyResult.NONE)

    val surveyResult: StateFlow<SurveyResult> = _surveyResult

    /**
     * The update check's last release, until the shell has taken it: the shell collects only once
     * the login state is known, after the check has answered, and UpdateChecker keeps nothing.
     */
    @JvmField val updateRelease = MutableStateFlow<AppRelease?>(null)

    /**
     * Each launched collector lives until the ViewModel is cleared.
     */
    init {
        // A newer release overwrites one not yet taken.
        viewModelScope.launch { UpdateChecker.eventFlowReadOnly.collect { updateRelease.value = it as AppRelease } }
        viewModelScope.launch {
            RefreshStateCoroutine(paramsHolder, this@SatisfactionViewModel).invoke()
        }
        viewModelScope.launch { ObserveSettingsFlow(this@SatisfactionViewModel) }
        viewModelScope.launch { ObserveSecondaryFlow(this@SatisfactionViewModel) }
        viewModelScope.launch {
            ApplicationFlowCollector(application, this@SatisfactionViewModel)
        }
        // This runs once per ViewModel; initialize triggers it again only after
        // UpdateChecker.checked is set.
        UpdateChecker.checkForUpdate(application, viewModelScope)
    }

    /**
     * update applies the transition atomically, retrying if the state changed in between.
     */
    fun extendSurvey() = _pendingFlag.update { it.extend() }
    fun hideSurvey() = _pendingFlag.update { it.hide() }
    fun showSurvey() = _pendingFlag.update { it.show() }
    fun shrinkSurvey() = _pendingFlag.update { it.shrink() }

    suspend fun loadSatisfaction(
        hasNotifications: Boolean,
    ) {
        // An ErrorResult leaves both flows unchanged, so the caller sees no failure.
        when (val result = satisfactionRepository.fetchServerTime()) {
            is SuccessResult -> {
                // The success data is cast to CurrentConditionState before it is stored.
                val data = result.data as CurrentConditionState
                _ticketDetail.value = data
                // With hasNotifications false, an earlier satisfaction value stays as it was.
                if (hasNotifications) satisfactionState.value = data.last_unrated_ticket
            }

            is ErrorResult -> {}
        }
    }

    fun initialize(context: Activity) {
        // The first check is started from init; this reruns it only once UpdateChecker.checked is
        // set.
        if (UpdateChecker.checked) UpdateChecker.checkForUpdate(context, viewModelScope)
        // A failed load leaves the detail null, so the next initialize tries again.
        if (ticketDetail.value == null) {
            viewModelScope.launch { loadSatisfaction(true) }
        }
    }

    /**
     * Either argument may be null and is then skipped.
     */
    fun setTicketDetails(counts: CountState?, ticketIds: List<Int>?) {
        if (counts != null) setTicketContent(counts)
        if (ticketIds != null) {
            // The ids are emitted in list order from one coroutine, so a slow collector delays the
            // later ids.
            viewModelScope.launch { ticketIds.forEach { intEvents.emit(it) } }
        }
    }

    fun setProgress(f: Float) {
        _progress.value = f
    }

    fun setSurveyResult(result: SurveyResult) {
        _surveyResult.value = result
    }

    fun setTicketAttachment(counts: CountState) {
        // A null detail stays null, so counts given before the first successful load are dropped.
        _ticketDetail.update { it?.let { state -> CurrentConditionState.copy(state, null, counts, 1) } }
    }

    fun setTicketContent(counts: CountState) {
        // Same null rule as setTicketAttachment, but the counts go in the other position and the
        // last argument is 2.
        _ticketDetail.update { it?.let { state -> CurrentConditionState.copy(state, counts, null, 2) } }
    }
}

package app.dispatch2

import app.model.condition.CurrentConditionState
import app.ui2.FailureResult

/**
 * Settings/profile screen state: the user's four profile lines, the current condition, whether a
 * newer release exists, and the load error when the condition fetch failed.
 */
data class ProfileUiState(
    val isLoading: Boolean = false,
    val fullName: String = "",
    val level: String = "",
    val email: String = "",
    val jobTitle: String = "",
    val currentCondition: CurrentConditionState? = null,
    val hasRelease: Boolean = false,
    val errorState: FailureResult? = null,
    val isProfileUpdateSuccess: Boolean = false
)
    : SettingsUiState(!isProfileUpdateSuccess, fullName, jobTitle, isLoading)

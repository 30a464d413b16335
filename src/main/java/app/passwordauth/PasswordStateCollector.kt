package app.passwordauth

import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.ui2.UiHelpersKt

/**
 * Collects the password screen's ui state and applies each on the activity with
 * PasswordStateAction (the AuthPasswordFragment case of FragmentEffectContinuation, through
 * PasswordAuthCoroutine, whose other cases need fragments not yet built).
 */
class PasswordStateCollector(
    val source: Flow<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    val fragment: AuthPasswordFragment,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        (source as Flow<Any?>).collectLatest {
            UiHelpersKt.runWithActivity(fragment, PasswordStateAction(it as PasswordAuthUiState, fragment))
        }
        return Unit
    }
}

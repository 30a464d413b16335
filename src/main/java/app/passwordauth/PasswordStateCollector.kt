package app.passwordauth

import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the password screen's ui state into PasswordAuthCoroutine (the AuthPasswordFragment
 * case of app.fragment.effects.FragmentEffectContinuation, whose other cases need fragments not
 * yet built).
 */
class PasswordStateCollector(
    val source: Flow<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    val fragment: AuthPasswordFragment,
) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        val handler = PasswordAuthCoroutine(null, fragment)
        (source as Flow<Any?>).collectLatest(handler as suspend (Any?) -> Unit)
        return Unit
    }
}

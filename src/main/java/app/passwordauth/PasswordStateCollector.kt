package app.passwordauth

import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the password screen's ui state and hands each to PasswordAuthCoroutine (the
 * AuthPasswordFragment case of FragmentEffectContinuation, whose other cases need fragments not
 * yet built), which applies it on the activity through ActionCallback case 2.
 */
class PasswordStateCollector(
    val source: Flow<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    val fragment: AuthPasswordFragment,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        (source as Flow<Any?>).collectLatest(PasswordAuthCoroutine(null, fragment) as suspend (Any?) -> Unit)
        return Unit
    }
}

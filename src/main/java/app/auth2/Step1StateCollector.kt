package app.auth2

import com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the step-1 ui state into AuthStatusCoroutine (the Step1AuthenticationFragment case of
 * app.fragment.effects.FragmentEffectContinuation, whose other cases need fragments not yet built).
 */
class Step1StateCollector(
    val source: Flow<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    val fragment: Step1AuthenticationFragment,
) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        val handler = AuthStatusCoroutine(null, fragment)
        (source as Flow<Any?>).collectLatest(handler as suspend (Any?) -> Unit)
        return Unit
    }
}

package app.fragment.effects

import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the OTP screen's ui state and hands each to AuthOtpStateCollector (the AuthOtpFragment
 * case of FragmentEffectContinuation, whose other cases need fragments not yet built), which
 * applies it on the activity through ActionCallback case 1.
 */
class OtpStateCollector(
    val source: Flow<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    val fragment: AuthOtpFragment,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        (source as Flow<Any?>).collectLatest(AuthOtpStateCollector(null, fragment) as suspend (Any?) -> Unit)
        return Unit
    }
}

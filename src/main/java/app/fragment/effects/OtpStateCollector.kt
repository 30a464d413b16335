package app.fragment.effects

import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.ui2.UiHelpersKt

/**
 * Collects the OTP screen's ui state and applies each on the activity with OtpStateAction (the
 * AuthOtpFragment case of FragmentEffectContinuation, through AuthOtpStateCollector, whose other
 * cases need fragments not yet built).
 */
class OtpStateCollector(
    val source: Flow<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    val fragment: AuthOtpFragment,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        (source as Flow<Any?>).collectLatest {
            UiHelpersKt.runWithActivity(fragment, OtpStateAction(it as OtpAuthenticationUiState, fragment))
        }
        return Unit
    }
}

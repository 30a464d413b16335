package app.portal

import com.jaltetec.didgah.customerportal.data.api.model.user.account.AuthResultApiModel
import com.jaltetec.didgah.customerportal.data.model.user.account.AuthResultStatus

/**
 * Step-1 result of the identifier check: which login path the server offers. An unknown status
 * code counts as INVALID.
 */
class SubscriptionRecord(response: AuthResultApiModel) {
    @JvmField val otp: String? = response.OTP

    @JvmField val status: AuthResultStatus =
        AuthResultStatus.entries.firstOrNull { it.value == response.Status } ?: AuthResultStatus.INVALID
}

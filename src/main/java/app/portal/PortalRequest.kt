package app.portal

import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginRequestApiModel

/**
 * The login request the step-1, password and OTP screens fill in turn: the identifier (username or
 * phone), then the password or the OTP code. clientId is the device id; encryptedCode is the QR-login
 * code from the deep link. A non-empty token selects the QR paths.
 */
class PortalRequest(
    @JvmField var username: String,
    @JvmField var password: String?,
    @JvmField var otp: String?,
    @JvmField val clientId: String?,
    @JvmField val mode: PortalMode,
    @JvmField val encryptedCode: String?,
) {
    @JvmField var token: String? = null
    @JvmField var otpCode: String? = null

    val identifier: String
        get() = username

    fun toLoginRequest(): LoginRequestApiModel =
        LoginRequestApiModel(username, otpCode ?: otp, password, clientId ?: "", PUSH_TYPE_FIREBASE)

    companion object {
        const val PUSH_TYPE_FIREBASE = 1
    }
}

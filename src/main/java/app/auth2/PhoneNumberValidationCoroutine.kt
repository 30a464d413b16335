package app.auth2

import app.portal.PortalRequest
import app.user.datasource.UserLocalDataSource
import java.util.regex.Pattern
import kotlinx.coroutines.withContext

@Suppress("REDUNDANT_CALL_OF_CONVERSION_METHOD")
internal suspend fun PhoneNumberValidationCoroutine(phoneRepository: UserLocalDataSource, user: PortalRequest?, viewModel: Step1AuthenticationViewModel) {
    val store = phoneRepository
    // The stored phone is read on the store's dispatcher. A missing value becomes an empty string.
    val variable = withContext(store.dispatcher) { store.getPreference(UserLocalDataSource.userInfoKey, "") } ?: ""
    // Without a QR-login code the stored value is used as it is, even if it is empty; a QR login takes only a phone number.
    if (user?.encryptedCode.isNullOrEmpty()) {
        viewModel.usernameFlow.value = variable
    } else if (Pattern.compile("^\\+?[0-9]{10,15}\$").matcher(variable).matches()) {
        viewModel.usernameFlow.value = variable
    }
}

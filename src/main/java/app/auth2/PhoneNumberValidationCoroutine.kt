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
    // When the request has no phone, the stored value is used as it is, even if it is empty.
    if (user?.phone.isNullOrEmpty()) {
        viewModel.usernameFlow.value = variable
    } else if (Pattern.compile("^\\+?[0-9]{10,15}\$").matcher(variable).matches()) {
        viewModel.usernameFlow.value = variable
    }
}

package app.auth

import app.network.ApiService
import com.jaltetec.didgah.customerportal.data.api.model.user.account.ChangeAvatarRequestApiModel

/** An avatar change: the uploaded file's id, or null to remove the avatar. */
class LoginCredentials(val customUri: String?) {
    fun toApiModel(): ChangeAvatarRequestApiModel =
        ChangeAvatarRequestApiModel(customUri).also { it.token = ApiService.authToken }
}

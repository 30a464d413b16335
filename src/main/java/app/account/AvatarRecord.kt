package app.account

import com.jaltetec.didgah.customerportal.data.api.model.user.account.ChangeAvatarResponseApiModel

/** The avatar the server keeps after a change; null when it was removed. */
class AvatarRecord(response: ChangeAvatarResponseApiModel) {
    val avatarUrl: String? = response.Avatar
}

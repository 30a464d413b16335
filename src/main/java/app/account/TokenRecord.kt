package app.account

import account.UserInfo
import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginResponseApiModel
import com.jaltetec.didgah.customerportal.data.api.model.user.account.UserInfoApiModelKt

/** The stored login: the session token and the signed-in user (Gson JSON under the login key). */
class TokenRecord(response: LoginResponseApiModel) {
    val token: String = response.token.orEmpty()
    var userName: UserInfo = UserInfoApiModelKt.get(response.UserInfo)
}

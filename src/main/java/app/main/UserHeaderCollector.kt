package app.main

import account.UserInfo
import app.profile.ProfileItem
import com.jaltetec.didgah.customerportal.BR
import com.jaltetec.didgah.customerportal.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the signed-in user (avatar, name, job title) in the drawer and navigation headers; a null
 * user leaves them as they are. Case 10 of the merged androidx.paging.compose.b_2 group.
 */
class UserHeaderCollector(private val activity: MainActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val userInfo = value as UserInfo? ?: return
        val item = ProfileItem(userInfo.avatar, userInfo.fullName, userInfo.jobTitle)
        activity.drawerBinding?.setItem(item)
        activity.navHeaderBinding?.setVariable(BR.item, item)
    }
}

package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import com.jaltetec.didgah.customerportal.data.model.sync.Type
import java.io.Serializable
import navigation.NavArgs

data class ActionToNotificationsFragment(
    val notificationType: Type,
    val targetGuid: String?
) : NavArgs {

    override val actionId
        get() = R.id.action_navigation_dashboard_to_fragmentNotifications

    override fun toBundle() = Bundle().apply {
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; if
        // Type is neither, the "notificationType" key is left out.
        when {
            Parcelable::class.java.isAssignableFrom(Type::class.java) ->
                putParcelable("notificationType", notificationType as Parcelable)
            Serializable::class.java.isAssignableFrom(Type::class.java) ->
                putSerializable("notificationType", notificationType as Serializable)
        }
        putString("targetGuid", targetGuid)
    }
}

/*
 * Describes the navigation action from the dashboard to the notifications screen, packing the
 * notification type and an optional target GUID into the bundle the navigation component reads.
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import com.jaltetec.didgah.customerportal.data.model.sync.Type
import java.io.Serializable
import androidx.navigation.NavDirections
import com.jaltetec.didgah.customerportal.R

data class ActionToNotificationsFragment(
    val notificationType: Type,
    val targetGuid: String?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_navigation_dashboard_to_fragmentNotifications

    override val arguments: Bundle get() = Bundle().apply {
        when {
            // Parcelable is checked before Serializable; if Type implements neither, no
            // notificationType entry is put and the bundle carries only targetGuid.
            Parcelable::class.java.isAssignableFrom(Type::class.java) ->
                putParcelable("notificationType", notificationType as Parcelable)
            Serializable::class.java.isAssignableFrom(Type::class.java) ->
                putSerializable("notificationType", notificationType as Serializable)
        }
        putString("targetGuid", targetGuid)
    }
}

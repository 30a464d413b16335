package app.ticket4

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.data.model.sync.Type

/** From the ticket list to the notifications screen, for a push of [notificationType] about [targetGuid]. */
data class TicketsToNotificationsAction(
    val notificationType: Type,
    val targetGuid: String?
) : NavDirections {

    override val actionId: Int
        get() = R.id.ActionTicketsFragmentToNotificationsFragment

    override val arguments: Bundle get() = Bundle().apply {
        putSerializable("notificationType", notificationType)
        putString("targetGuid", targetGuid)
    }
}

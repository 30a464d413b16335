package com.jaltetec.didgah.customerportal.notification

import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import com.jaltetec.didgah.customerportal.R

/** Navigation actions of the notifications detail pane. */
object NotificationDirections {
    private class ActionGlobalSurvey(private val ticketId: String?) : NavDirections {
        override val actionId: Int get() = R.id.action_global_survey
        override val arguments get() = bundleOf("ticketId" to ticketId)
    }

    /** Opens the satisfaction survey of the ticket [ticketId]. */
    @JvmStatic
    fun actionGlobalSurvey(ticketId: String?): NavDirections = ActionGlobalSurvey(ticketId)
}

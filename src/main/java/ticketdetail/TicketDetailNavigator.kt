package ticketdetail

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.jaltetec.didgah.customerportal.R

/** Opens a ticket's detail in the ticket list's detail pane. */
object TicketDetailNavigator {
    /**
     * The pane keeps its empty start page under one ticket detail; the ticket already shown is not
     * opened again (the selection is collected anew each time the list starts).
     */
    @JvmStatic
    fun open(navController: NavController, ticketId: String) {
        val current = navController.currentBackStackEntry
        if (current?.destination?.id == R.id.ticketDetailFragment &&
            current.arguments?.getString("ticketId") == ticketId
        ) return
        navController.navigate(
            R.id.ticketDetailFragment,
            bundleOf("ticketId" to ticketId),
            NavOptions.Builder().setPopUpTo(navController.graph.startDestinationId, false).build()
        )
    }
}

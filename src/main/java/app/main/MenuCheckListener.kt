package app.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationView
import java.lang.ref.WeakReference

/**
 * Checks the drawer item of the current destination (or of a graph holding it). The view is held
 * weakly; once it is gone the listener removes itself.
 */
class MenuCheckListener(
    private val viewReference: WeakReference<NavigationView>,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewReference.get()
        if (view == null) {
            controller.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            item.isChecked = destination.hierarchy.any { it.id == item.itemId }
        }
    }
}

package app.main

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.jaltetec.didgah.customerportal.MainActivity

/** While the drawer is open, back closes it instead of leaving the screen. */
class DrawerBackCallback(
    private val activity: MainActivity,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
    }
}

/** Turns the back callback on when the drawer opens and off when it closes. */
class DrawerBackListener(
    private val callback: OnBackPressedCallback,
) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(drawerView: android.view.View) {
        callback.isEnabled = true
    }

    override fun onDrawerClosed(drawerView: android.view.View) {
        callback.isEnabled = false
    }
}

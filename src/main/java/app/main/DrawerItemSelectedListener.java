package app.main;

import android.view.MenuItem;
import android.view.View;

import androidx.customview.widget.Openable;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

/**
 * Drawer item clicks (case 7 of the merged app.versions.TaggedTask): navigates to the item's
 * destination, then closes the drawer that holds the view.
 */
public final class DrawerItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NavController navController;
    public final View view;

    public DrawerItemSelectedListener(NavController navController, View view) {
        this.navController = navController;
        this.view = view;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        boolean handled = NavigationUI.onNavDestinationSelected(menuItem, navController);
        if (handled && view.getParent() instanceof Openable) {
            ((Openable) view.getParent()).close();
        }
        return handled;
    }
}

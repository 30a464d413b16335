/*
 * Click handler that selects the menu item with id event_forward_fragment from whichever
 * navigation view the current layout has, letting the navigation library move to its destination.
 * The mode fixed at construction decides whether the drawer is also closed afterwards. The
 * activity's binding is read again before each use and must have been set, or the click throws.
 */
package app.main;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;
import com.google.android.material.navigation.NavigationView;

import app.binding.DrawerBindingBase;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

public final class NavigationMenuClickListener implements View.OnClickListener {
    /**
     * 0 adds drawer closing after navigation; any other value only navigates.
     */
    public final int mode;
    public final MainActivity activity;
    public final NavController navigator;

    public NavigationMenuClickListener(MainActivity mainActivity, NavController navController, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.navigator = navController;
    }

    // Selects the event forward destination; mode 0 also closes the start drawer when it is open.
    @Override
    public final void onClick(View view) {
        NavController navController = this.navigator;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0: {
                int i = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                DrawerBindingBase binding = mainActivity.binding;
                // Reading the binding before it is set throws an uninitialized property error
                // rather than skipping the click.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The permanent navigation view of the wide layout, else the drawer's.
                NavigationView navigationView = binding.navigationView != null ? binding.navigationView : binding.drawerNavigationView;
                if (navigationView != null) {
                    // Each lookup step can come back null; a missing view, menu or item ends this
                    // part with no navigation and no error.
                    Menu menu = navigationView.getMenu();
                    if (menu != null) {
                        MenuItem item = menu.findItem(R.id.event_forward_fragment);
                        if (item != null) {
                            // The navigation library uses the item's id as the destination; its
                            // boolean result is ignored.
                            NavigationUI.onNavDestinationSelected(item, navController);
                        }
                    }
                }
                // Navigation happens before the drawer check, so the destination changes even when
                // the drawer stays open.
                DrawerBindingBase binding2 = mainActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Drawer handling happens only when the layout has the drawer's navigation view.
                if (binding2.drawerNavigationView != null) {
                    // 8388611 is Gravity.START, so only the start-side drawer is checked.
                    boolean drawerOpen = binding2.drawerLayout.isDrawerOpen(8388611);
                    // A missing start drawer counts as closed, so the drawers are closed only when
                    // the start drawer is open.
                    if (drawerOpen) {
                        DrawerBindingBase binding3 = mainActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // closeDrawers closes every drawer in the layout, not just the start one.
                        binding3.drawerLayout.closeDrawers();
                    }
                }
                return;
            }
            default: {
                // Same lookup as mode 0 but with no drawer handling, so an open drawer stays open.
                int i = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                DrawerBindingBase binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NavigationView navigationView = binding.navigationView != null ? binding.navigationView : binding.drawerNavigationView;
                if (navigationView != null) {
                    Menu menu = navigationView.getMenu();
                    if (menu != null) {
                        MenuItem item = menu.findItem(R.id.event_forward_fragment);
                        if (item != null) {
                            NavigationUI.onNavDestinationSelected(item, navController);
                        }
                    }
                }
                return;
            }
        }
    }
}

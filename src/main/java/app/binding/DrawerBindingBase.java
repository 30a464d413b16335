package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigationrail.NavigationRailView;

import app.main.SatisfactionViewModel;

/**
 * Views of activity_main in all its width variants; a variant without a view passes null (the
 * wide one has no rail and no modal drawer, the rail ones no permanent drawer).
 */
public abstract class DrawerBindingBase extends ViewDataBinding {
    public static final int layoutVersion = 0;

    public final AppBarLayout appBarLayout;
    public final AppBarLayout secondAppBarLayout;
    public final DrawerLayout drawerLayout;
    public final ExtendedFloatingActionButton extendedFab;
    public final NavigationView navigationView;
    public final NavigationView drawerNavigationView;
    public final NavigationRailView navigationRail;
    public final MaterialToolbar toolbar;
    public final MaterialToolbar navigationToolbar;

    public SatisfactionViewModel viewModel;

    public DrawerBindingBase(View root, AppBarLayout appBarLayout, AppBarLayout secondAppBarLayout, DrawerLayout drawerLayout,
                             ExtendedFloatingActionButton extendedFab, NavigationView navigationView, NavigationView drawerNavigationView,
                             NavigationRailView navigationRail, MaterialToolbar toolbar, MaterialToolbar navigationToolbar) {
        super(null, root, 2);
        this.appBarLayout = appBarLayout;
        this.secondAppBarLayout = secondAppBarLayout;
        this.drawerLayout = drawerLayout;
        this.extendedFab = extendedFab;
        this.navigationView = navigationView;
        this.drawerNavigationView = drawerNavigationView;
        this.navigationRail = navigationRail;
        this.toolbar = toolbar;
        this.navigationToolbar = navigationToolbar;
    }

    public abstract void setViewModel(SatisfactionViewModel viewModel);
}

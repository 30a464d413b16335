/*
 * Activity that sets the Persian application locale, shows a splash screen, inflates a data-bound
 * layout tied to a lazily created SatisfactionViewModel, and defers further setup to a pre-draw
 * listener. onCreate pulls an optional encrypted_code from a login_with_qr_code deep link and
 * passes it to that listener. setupNavigationMenu wires a NavigationView to a NavController and
 * keeps two menu TextViews, which updateBadgeText later fills from CountState counts.
 * updateRailBadge does the same job for a NavigationRailView. Up navigation needs
 * appBarConfiguration to be assigned before it runs.
 */
package com.jaltetec.didgah.customerportal;

import androidx.lifecycle.ViewModelLazy;

import app.main.DrawerItemSelectedListener;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBinderMapperImpl;
import androidx.activity.result.contract.ActivityResultContracts;

import app.model.condition.CountState;

import app.product.ValueProvider;

import bb.ResultCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import androidx.core.splashscreen.SplashScreen;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigationrail.NavigationRailView;

import androidx.core.os.LocaleListCompat;

import app.binding.DrawerBindingBase;
import app.binding.ItemImageBinding;
import app.binding.ProfileHeaderBinding;

import androidx.activity.result.ActivityResultLauncher;

import app.ui2.UiHelpersKt;



import java.lang.ref.WeakReference;
import java.util.ArrayList;


import app.dispatch.PermissionContract;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.customview.widget.Openable;
import androidx.navigation.Navigation;
import androidx.core.app.ActivityCompat;




import app.binding2.DataBinderHolder;
import androidx.databinding.DataBindingUtil;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import app.main.ActivityValueFunction;
import app.main.NavigationSetupListener;
import app.main.SatisfactionViewModel;

import com.google.android.material.badge.BadgeDrawable;


import app.main.MenuCheckListener;

import androidx.core.content.ContextCompat;

public final class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG;

    /**
     * Per ViewModelLazy's constructor, the two ActivityValueFunction instances supply the store
     * and the creation extras, and shiftCounter supplies the factory. The view model is built on
     * the first getValue call.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    public final ActivityResultLauncher activityLauncher;

    /**
     * Stays null unless onCreate ran on API 33 or higher while notification permission was not yet
     * granted, so any caller must check it first.
     */
    public ActivityResultLauncher notificationPermissionLauncher;
    public ItemImageBinding drawerBinding;
    public DrawerBindingBase binding;
    public AppBarConfiguration appBarConfiguration;
    public ProfileHeaderBinding navHeaderBinding;
    /**
     * Both badge fields are filled by setupNavigationMenu and stay null until it runs.
     * updateBadgeText then simply returns for a null view.
     */
    public TextView pendingBadge;
    public TextView draftBadge;

    static {
        DEFAULT_FLAG = 0;
    }

    public MainActivity() {
        ValueProvider shiftCounter = new ValueProvider(7, this);
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class), new ActivityValueFunction(this, 0), shiftCounter, new ActivityValueFunction(this, 1));
        ActivityResultContracts.StartActivityForResult helpUrlContract = new ActivityResultContracts.StartActivityForResult();
        ResultCallback helpUrlCallback = new ResultCallback(9, this);
        this.activityLauncher = registerForActivityResult(helpUrlContract, helpUrlCallback);
    }

    /**
     * The getClass call throws NullPointerException when activity is null. A null view or state
     * leaves the text unchanged.
     */
    public static final void updateBadgeText(MainActivity activity, TextView textView, CountState countState) {
        activity.getClass();
        if (textView == null || countState == null) {
            return;
        }

        int newCount = countState.newCount;
        // For example, 5 gives the localized "5", 150 gives the localized "99+", and 0 or a
        // negative count clears the text.
        String text = (1 <= newCount && newCount < 100)
                ? UiHelpersKt.localizeNumber(newCount)
                : (newCount > 99) ? UiHelpersKt.localizeDigits("99+") : "";
        textView.setText(text);
    }

    /**
     * Unlike updateBadgeText, a null or zero count hides the badge rather than blanking it.
     */
    public static final void updateRailBadge(MainActivity activity, NavigationRailView rail, int resId, CountState countState) {
        activity.getClass();
        if (countState == null || countState.newCount < 1) {
            BadgeDrawable badge = rail.getBadge(resId);
            if (badge != null) {
                badge.setVisible(false);
                // The number is reset so a shown badge does not keep an old count.
                badge.clearNumber();
            }
            return;
        }

        int newCount = countState.newCount;
        // The badge is created on first use and cached under resId, so later calls update the same
        // drawable; it is attached only to the item view whose id matches.
        BadgeDrawable badge = rail.getOrCreateBadge(resId);
        badge.setVisible(true);
        // Three characters is enough for the "99+" cap used below.
        badge.setMaxCharacterCount(3);

        String text = newCount > 99 ? UiHelpersKt.localizeDigits("99+") : UiHelpersKt.localizeNumber(newCount);
        badge.setText(text);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Set before super.onCreate so the activity is created with the "fa" locale already
        // applied.
        LocaleListCompat persianLocale = LocaleListCompat.forLanguageTags("fa");
        Intrinsics.checkNotNullExpressionValue(persianLocale, "forLanguageTags(...)");
        AppCompatDelegate.setApplicationLocales(persianLocale);
        SplashScreen startupHelper = SplashScreen.Companion.installSplashScreen(this);
        // installSplashScreen has applied the splash theme attributes.
        super.onCreate(bundle);
        Uri data;
        // A launch from recents replays the old intent, so the QR code is read only from a fresh
        // launch. Otherwise, or when there is no data, no host match, or no query parameter, it is
        // null.
        String helpEntryPoint = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
                && (data = getIntent().getData()) != null
                && "login_with_qr_code".equals(data.getHost())
                ? data.getQueryParameter("encrypted_code") : null;

        LayoutInflater dataBinder = getLayoutInflater();
        int layoutVersion = DrawerBindingBase.layoutVersion;
        DataBinderMapperImpl mapper = DataBinderHolder.mapper;
        DrawerBindingBase latestItem = (DrawerBindingBase) DataBindingUtil.inflate(dataBinder, 2131558429, null, false, null);
        latestItem.setLifecycleOwner(this);
        // This call reads getViewModel, which creates the view model through viewModelDelegate.
        latestItem.setViewModel(this.getViewModel());
        this.binding = latestItem;
        setContentView(latestItem.getRoot());
        View mainLayout = this.findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(mainLayout, "findViewById(...)");
        // The listener receives the root content view, the QR code and the splash screen, so the
        // rest of the setup happens once the first frame is about to draw.
        mainLayout.getViewTreeObserver().addOnPreDrawListener(new NavigationSetupListener(this, mainLayout, helpEntryPoint, startupHelper));
        // A result other than 0 (PERMISSION_GRANTED) means the permission is missing. The launcher
        // is only registered here and is not launched.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            ActivityResultContracts.RequestPermission helpUrlContract = new ActivityResultContracts.RequestPermission();
            PermissionContract helpUrlCallback = new PermissionContract(9);
            this.notificationPermissionLauncher = registerForActivityResult(helpUrlContract, helpUrlCallback);
        }
    }

    // Navigates up by opening the drawer on top-level destinations, through the NavController
    // (including deep-link task handling), or through the app bar's fallback listener.
    @Override
    public final boolean onSupportNavigateUp() {
        View view;
        // Both branches throw IllegalArgumentException when the view is absent. requireViewById
        // exists only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            view = (View) ActivityCompat.requireViewById(this, 2131361878);
        } else {
            view = findViewById(2131361878);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.checkNotNullExpressionValue(view, "requireViewById<View>(activity, viewId)");
        NavController navController = Navigation.findNavController(view);

        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        // Throws UninitializedPropertyAccessException when the field was never assigned.
        if (appBarConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            throw null;
        }

        NavDestination currentDestination = navController.getCurrentDestination();
        Openable opener = appBarConfiguration.getOpenableLayout();
        // A drawer is opened only when the configuration has an openable layout and the current
        // destination is top-level. In every other case the code falls through to navigateUp.
        if (opener != null && currentDestination != null && appBarConfiguration.isTopLevelDestination(currentDestination)) {
            opener.open();
            return true;
        }

        // Up goes through the NavController, which also rebuilds the task for a deep link.
        boolean opened = navController.navigateUp();

        boolean navigatedUp;
        // The fallback listener runs only when navigation did not handle up; super.onSupportNavigateUp() is the last
        // resort.
        if (!opened) {
            navigatedUp = appBarConfiguration.getFallbackOnNavigateUpListener() != null && appBarConfiguration.getFallbackOnNavigateUpListener().onNavigateUp();
        } else {
            navigatedUp = true;
        }

        // The super call is reached only when neither the NavController nor the fallback listener
        // handled up.
        if (navigatedUp || super.onSupportNavigateUp()) {
            return true;
        }

        return false;
    }

    public final SatisfactionViewModel getViewModel() {
        return (SatisfactionViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * isAnnouncement only toggles the visibility of the advanced-search item. Assumes both badge
     * menu items exist, since the null checks throw otherwise.
     */
    public final void setupNavigationMenu(NavigationView navigationView, final NavController navController, boolean isAnnouncement) {
        navigationView.getMenu().findItem(R.id.action_open_advanced_search).setVisible(isAnnouncement);

        View headerView1 = navigationView.getHeaderView(0);
        int tempId = ProfileHeaderBinding.layoutVersion;
        DataBinderMapperImpl navigationRail = DataBinderHolder.mapper;
        // Binds the header view that already exists at index 0 instead of inflating a new one.
        ProfileHeaderBinding navItem = (ProfileHeaderBinding) navigationRail.getDataBinder(null, headerView1, R.layout.header_navigation_drawer);
        this.navHeaderBinding = navItem;

        MenuItem mi1 = navigationView.getMenu().findItem(R.id.issuerAccessFragment);
        Intrinsics.checkNotNullExpressionValue(mi1, "findItem(...)");
        // The returned TextViews become the targets that updateBadgeText writes counts into.
        this.pendingBadge = UiHelpersKt.styleMenuItemText(mi1);

        MenuItem mi2 = navigationView.getMenu().findItem(R.id.qrCodeFragment);
        Intrinsics.checkNotNullExpressionValue(mi2, "findItem(...)");
        this.draftBadge = UiHelpersKt.styleMenuItemText(mi2);

        navigationView.setNavigationItemSelectedListener(new DrawerItemSelectedListener(navController, navigationView));
        // Held through a WeakReference so the destination listener registered on the NavController
        // does not keep the NavigationView strongly reachable.
        WeakReference<NavigationView> navigationView1 = new WeakReference<>(navigationView);
        navController.addOnDestinationChangedListener(new MenuCheckListener(navigationView1));
    }
}

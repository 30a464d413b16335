package com.jaltetec.didgah.customerportal;

import androidx.lifecycle.ViewModelLazy;

import app.versions.TaggedTask;

import ag.NoArgFunction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.q_2;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.w0_2;

import app.model.condition.CountState;

import app.product.ValueProvider;

import bb.ResultCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import cc.ErrorMapper;

import com.bumptech.glide.e_2;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.internal.h0_2;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigationrail.NavigationRailView;

import d4.LocaleCompat;

import app.binding.DrawerBindingBase;
import app.binding.ItemImageBinding;
import app.binding.ProfileHeaderBinding;

import g.ActivityResultLauncher;

import app.ui2.UiHelpersKt;

import app.support.TaggedHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import jg.Sequences;

import app.dispatch.PermissionContract;

import app.messaging.ParamsHolder;

import kotlin.Pair;

import of.ArrayUtils;
import of.CollectionChecks;
import of.ListUtils;

import q4.NavigateUpCallback;

import app.binding2.DataBinderHolder;
import app.binding2.DataBinderUtil;

import r5.NavController;
import r5.NavDestination;
import r5.NavDestinationMatch;
import r5.NavGraph;
import r5.NavHostIds;
import r5.NavigationStackEntry;

import app.main.ActivityValueFunction;
import app.main.FunctionDelegate;
import app.main.NavigationSetupListener;
import app.main.SatisfactionViewModel;

import sc.BadgeDrawable;
import sc.BadgeState;

import u3.ViewFinder;

import u5.DestinationListener;

import w3.PermissionCompat;

/**
 * Single-activity host. It holds the drawer binding, navigation badges and result launchers for
 * the customer portal.
 */
public final class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE;

    public final ViewModelDelegate viewModelDelegate;
    public final ActivityResultLauncher activityLauncher;

    public ActivityResultLauncher notificationPermissionLauncher;
    public ItemImageBinding drawerBinding;
    public DrawerBindingBase binding;
    public ParamsHolder appBarConfiguration;
    public ProfileHeaderBinding navHeaderBinding;
    public TextView pendingBadge;
    public TextView draftBadge;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Both launchers must be registered while the activity is being constructed or created, before
     * it starts.
     */
    public MainActivity() {
        ValueProvider shiftCounter = new ValueProvider(7, this);
        this.viewModelDelegate = new ViewModelDelegate(Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class), new ActivityValueFunction(this, 0), shiftCounter, new ActivityValueFunction(this, 1));
        w0_2 helpUrlContract = new w0_2(3);
        ResultCallback helpUrlCallback = new ResultCallback(9, this);
        // Each registration takes a new number from getAndIncrement, so launchers registered here
        // get distinct keys.
        String key = "activity_rq#" + A.getAndIncrement();
        this.activityLauncher = B.c(key, this, helpUrlContract, helpUrlCallback);
    }

    public static final void updateBadgeText(MainActivity activity, TextView textView, CountState countState) {
        // getClass() makes a null activity fail with NullPointerException before anything else
        // runs.
        activity.getClass();
        if (textView == null || countState == null) {
            return;
        }

        int newCount = countState.newCount;
        // 1 to 99 shows the localized number, anything above 99 shows a localized "99+", and zero
        // or negative shows an empty string; for example 7 gives "7" and 150 gives "99+".
        String text = (1 <= newCount && newCount < 100)
                ? UiHelpersKt.localizeNumber(newCount)
                : (newCount > 99) ? UiHelpersKt.localizeDigits("99+") : "";
        textView.setText(text);
    }

    public static final void updateRailBadge(MainActivity activity, NavigationRailView icon, int resId, CountState countState) {
        activity.getClass();
        // A null or below-1 count hides an existing badge and never creates one.
        if (countState == null || countState.newCount < 1) {
            NavigationBarMenuView label = icon.r;
            BadgeDrawable badge = (BadgeDrawable) label.I.get(resId);
            if (badge != null) {
                Boolean bool = false;
                BadgeState state = badge.u;
                state.a.J = bool;
                state.b.J = bool;
                badge.setVisible(bool, false);

                BadgeState$State stateValue = state.b;
                // The number is reset to -1 only when it differs. The redraw then runs only if
                // state.a() is false.
                if (stateValue.A != -1) {
                    state.a.A = -1;
                    stateValue.A = -1;
                    if (!state.a()) {
                        badge.s.e = true;
                        badge.h();
                        badge.k();
                        badge.invalidateSelf();
                    }
                }
            }
            return;
        }

        NavigationBarMenuView label2 = icon.r;
        int iconPadding = countState.newCount;
        if (resId == -1) {
            throw new IllegalArgumentException(resId + " is not a valid view id");
        }
        SparseArray sparseArray = label2.I;
        BadgeDrawable label3 = (BadgeDrawable) sparseArray.get(resId);

        // The badge is created on first use and cached under resId, so later calls update the same
        // drawable.
        if (label3 == null) {
            Context context = label2.getContext();
            label3 = new BadgeDrawable(context, BadgeDrawable.E, BadgeDrawable.D, null);
            sparseArray.put(resId, label3);
        }

        if (resId == -1) {
            throw new IllegalArgumentException(resId + " is not a valid view id");
        }

        NavigationBarItemView[] menuItemViews = label2.v;
        NavigationBarItemView menuItemViewFound = null;
        if (menuItemViews != null) {
            // The badge is attached only to the item view whose id matches. Without a match it
            // stays cached but unattached.
            for (NavigationBarItemView menuItemViewFor : menuItemViews) {
                if (menuItemViewFor.getId() == resId) {
                    menuItemViewFound = menuItemViewFor;
                    break;
                }
            }
        }

        if (menuItemViewFound != null) {
            menuItemViewFound.setBadge(label3);
        }

        Boolean bool2 = true;
        BadgeState state2 = label3.u;
        state2.a.J = bool2;
        state2.b.J = bool2;
        label3.setVisible(bool2, false);

        BadgeState$State originState = state2.b;
        // B is written to 3 on both states only when it differs, so i() runs only on a change.
        if (originState.B != 3) {
            state2.a.B = 3;
            originState.B = 3;
            label3.i();
        }

        String text = UiHelpersKt.localizeNumber(iconPadding);
        originState = state2.b;
        // Redraws only when the displayed text actually changes.
        if (!TextUtils.equals(originState.z, text)) {
            state2.a.z = text;
            originState.z = text;
            label3.s.e = true;
            label3.h();
            label3.k();
            label3.invalidateSelf();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The "fa" locale and the splash attributes are applied before super.onCreate and before
        // any view is inflated.
        LocaleCompat persianLocale = LocaleCompat.forLanguageTags("fa");
        Intrinsics.checkNotNullExpressionValue(persianLocale, "forLanguageTags(...)");
        q_2.j(persianLocale);
        h0_2 startupHelper = new h0_2(this);
        ((TaggedHolder) startupHelper.r).applySplashAttributes();
        super.onCreate(bundle);
        Uri data;
        // The QR login code is read only for a fresh launch: a launch from recents carries
        // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY and replays the old intent, so its code is ignored.
        // Any other host, or no data, leaves helpEntryPoint null.
        String helpEntryPoint = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
                && (data = getIntent().getData()) != null
                && "login_with_qr_code".equals(data.getHost())
                ? data.getQueryParameter("encrypted_code") : null;

        LayoutInflater dataBinder = getLayoutInflater();
        int layoutVersion = DrawerBindingBase.layoutVersion;
        DataBinderMapperImpl mapper = DataBinderHolder.mapper;
        DrawerBindingBase latestItem = (DrawerBindingBase) DataBinderUtil.inflate(dataBinder, 2131558429, null, false, null);
        latestItem.setLifecycleOwner(this);
        latestItem.setViewModel(this.getViewModel());
        this.binding = latestItem;
        setContentView(latestItem.root);
        View mainLayout = this.findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(mainLayout, "findViewById(...)");
        // Navigation setup waits for the first pre-draw so the layout exists. It receives the QR
        // code and the startup helper.
        mainLayout.getViewTreeObserver().addOnPreDrawListener(new NavigationSetupListener(this, mainLayout, helpEntryPoint, startupHelper));
        // The notification permission launcher is registered only on API 33+ when the permission
        // is not granted (0 is granted). Otherwise the field stays null.
        if (Build.VERSION.SDK_INT >= 33 && PermissionCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            w0_2 helpUrlContract = new w0_2(2);
            PermissionContract helpUrlCallback = new PermissionContract(9);
            String key = "activity_rq#" + A.getAndIncrement();
            this.notificationPermissionLauncher = B.c(key, this, helpUrlContract, helpUrlCallback);
        }
    }

    // Navigates up by opening the drawer on top-level destinations, through the NavController
    // (including deep-link task handling), or through the app bar's fallback listener.
    @Override
    public final boolean q() {
        View view;
        // Both branches fail with IllegalArgumentException when the view id is absent; only API
        // 28+ has requireViewById.
        if (Build.VERSION.SDK_INT >= 28) {
            view = (View) ViewFinder.requireViewById(this, 2131361878);
        } else {
            view = findViewById(2131361878);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.checkNotNullExpressionValue(view, "requireViewById<View>(activity, viewId)");
        // Walks from the host view up through its parents and takes the first NavController found.
        NavController navController = (NavController) Sequences.firstOrNull(
                Sequences.mapNotNull(Sequences.generate(view, NavHostIds.parentViewFunction), NavHostIds.navControllerFunction));

        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131361878");
        }

        ParamsHolder appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration == null) {
            // Navigating up before appBarConfiguration is assigned ends here with an exception.
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            throw null;
        }

        NavDestination currentDestination = navController.g();
        NavigateUpCallback opener = (NavigateUpCallback) appBarConfiguration.openableLayout;
        // On a top-level destination with an openable layout, up opens the drawer instead of
        // navigating.
        if (opener != null && currentDestination != null && appBarConfiguration.isTopLevelDestination(currentDestination)) {
            opener.open();
            return true;
        }

        boolean opened;
        if (navController.h() == 1) {
            Activity hostActivity = navController.b;
            Bundle bundle2 = null;
            if (hostActivity != null && hostActivity.getIntent() != null) {
                bundle2 = hostActivity.getIntent().getExtras();
            }

            if ((bundle2 != null ? bundle2.getIntArray("android-support-nav:controller:deepLinkIds") : null) != null) {

                if (navController.f) {
                    Intrinsics.checkNotNull(hostActivity);
                    Intent intent = hostActivity.getIntent();
                    Bundle hostExtras = intent.getExtras();
                    Intrinsics.checkNotNull(hostExtras);
                    int[] tempList = hostExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                    Intrinsics.checkNotNull(tempList);
                    ArrayList idList = ArrayUtils.toArrayList(tempList);
                    ArrayList<Bundle> currentDestinationId = hostExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                    int firstDestId = ((Number) ListUtils.first(idList)).intValue();
                    ArrayList<Bundle> arraylist = currentDestinationId;
                    if (arraylist != null) {
                        Bundle argsBundle = (Bundle) ListUtils.first(arraylist);
                    }

                    // An empty deep-link id list skips the rebuild entirely.
                    boolean openedHost = !idList.isEmpty();
                    if (openedHost) {
                        NavDestination destination = NavController.e(firstDestId, navController.i(), false);
                        // When the first deep-link id names a graph, the id compared is the x of
                        // e_2.y(graph) rather than the graph's own id.
                        if (destination instanceof NavGraph) {
                            NavGraph graph = (NavGraph) destination;
                            int tempId = NavGraph.D;
                            firstDestId = e_2.y(graph).x;
                        }
                        NavDestination destination1 = navController.g();
                        // The task is rebuilt only when the current destination is the first
                        // deep-link destination. The rebuild starts the stack and finishes the
                        // host activity; otherwise opened stays false.
                        boolean destIdFound = destination1 != null && firstDestId == destination1.x;
                        if (destIdFound) {
                            ViewModelDelegate deepLinkBuilder = new ViewModelDelegate(navController);
                            Pair pair = new Pair("android-support-nav:controller:deepLinkIntent", intent);
                            Bundle argsBundle = ErrorMapper.bundleOf(pair);
                            Bundle bundle4 = hostExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                            if (bundle4 != null) {
                                argsBundle.putAll(bundle4);
                            }
                            deepLinkBuilder.globalArgs = argsBundle;
                            Intent intent3 = (Intent) deepLinkBuilder.intent;
                            intent3.putExtra("android-support-nav:controller:deepLinkExtras", argsBundle);

                            int index = 0;
                            for (Object destinationId : idList) {
                                int index2 = index + 1;
                                // Guards the running index against int overflow before it is used.
                                if (index < 0) {
                                    CollectionChecks.throwIndexOverflow();
                                    throw null;
                                }

                                int id = ((Number) destinationId).intValue();
                                // The args list is indexed alongside the id list, so when present
                                // it must hold at least as many bundles as there are ids.
                                Bundle arguments = arraylist != null ? arraylist.get(index) : null;
                                ((ArrayList) deepLinkBuilder.destinations).add(new NavigationStackEntry(id, arguments));
                                if ((NavGraph) deepLinkBuilder.graph != null) {
                                    deepLinkBuilder.verifyAllDestinations();
                                }
                                index = index2;
                            }

                            deepLinkBuilder.createTaskStackBuilder().startActivities();
                            hostActivity.finish();
                            return true;
                        }
                    }
                }
                opened = false;
            } else {
                NavDestination destination2 = navController.g();
                Intrinsics.checkNotNull(destination2);
                int currentDestId = destination2.x;
                NavGraph graph2 = destination2.r;
                // Climbs the parent graphs while a graph's B equals the id of the destination
                // below it. The first graph where they differ becomes the only entry of a new
                // task. Reaching a graph with no parent leaves opened false.
                while (true) {
                    if (graph2 == null) {
                        opened = false;
                        break;
                    }
                    if (graph2.B != currentDestId) {
                        Bundle resultExtras1 = new Bundle();

                        if (hostActivity != null) {
                            if (hostActivity.getIntent() != null) {
                                // The launching intent is forwarded only when it has data,
                                // together with any arguments the graph matches from it.
                                if (hostActivity.getIntent().getData() != null) {
                                    resultExtras1.putParcelable("android-support-nav:controller:deepLinkIntent", hostActivity.getIntent());
                                    NavGraph navGraph = navController.k(navController.g);
                                    Intent intent4 = hostActivity.getIntent();

                                    Intrinsics.checkNotNullExpressionValue(intent4, "activity!!.intent");
                                    ParamsHolder initialParams = new ParamsHolder(intent4);
                                    NavDestinationMatch matchData = navGraph.j(initialParams, true, navGraph);

                                    if ((matchData != null ? matchData.matchingArgs : null) != null) {
                                        resultExtras1.putAll(matchData.destination.b(matchData.matchingArgs));
                                    }
                                }
                            }
                        }

                        ViewModelDelegate deepLinkBuilder1 = new ViewModelDelegate(navController);
                        int id2 = graph2.x;
                        ArrayList entries = (ArrayList) deepLinkBuilder1.destinations;
                        entries.clear();
                        NavigationStackEntry stackEntry = new NavigationStackEntry(id2, null);
                        entries.add(stackEntry);

                        NavGraph rootGraph = (NavGraph) deepLinkBuilder1.graph;
                        if (rootGraph != null) {
                            deepLinkBuilder1.verifyAllDestinations();
                        }

                        deepLinkBuilder1.globalArgs = resultExtras1;
                        Intent intent5 = (Intent) deepLinkBuilder1.intent;
                        intent5.putExtra("android-support-nav:controller:deepLinkExtras", resultExtras1);
                        deepLinkBuilder1.createTaskStackBuilder().startActivities();
                        if (hostActivity != null) {
                            hostActivity.finish();
                        }

                        opened = true;
                        break;
                    }
                    int tempId2 = graph2.x;
                    graph2 = graph2.r;
                    currentDestId = tempId2;
                }
            }
        } else {
            // Without a single-entry condition, up is delegated to the NavController.
            opened = navController.p();
        }

        boolean navigatedUp;
        // The fallback listener runs only when navigation did not handle up; super.q() is the last
        // resort.
        if (!opened) {
            navigatedUp = (Boolean) ((NoArgFunction) ((FunctionDelegate) appBarConfiguration.fallbackListener).function).invoke();
        } else {
            navigatedUp = true;
        }

        if (navigatedUp || super.q()) {
            return true;
        }

        return false;
    }

    public final SatisfactionViewModel getViewModel() {
        return (SatisfactionViewModel) this.viewModelDelegate.getValue();
    }

    public final void setupNavigationMenu(NavigationView navigationView, final NavController navController, boolean isAnnouncement) {
        // Advanced search appears only when isAnnouncement is true.
        navigationView.getMenu().findItem(R.id.action_open_advanced_search).setVisible(isAnnouncement);

        // The header binding wraps the view already present as the first header child instead of
        // inflating a new one.
        View headerView1 = navigationView.y.r.getChildAt(0);
        int tempId = ProfileHeaderBinding.layoutVersion;
        DataBinderMapperImpl navigationRail = DataBinderHolder.mapper;
        ProfileHeaderBinding navItem = (ProfileHeaderBinding) navigationRail.b(R.layout.header_navigation_drawer, headerView1);
        this.navHeaderBinding = navItem;

        MenuItem mi1 = navigationView.getMenu().findItem(R.id.pending_requests);
        Intrinsics.checkNotNullExpressionValue(mi1, "findItem(...)");
        this.pendingBadge = UiHelpersKt.styleMenuItemText(mi1);

        MenuItem mi2 = navigationView.getMenu().findItem(R.id.draft_requests);
        Intrinsics.checkNotNullExpressionValue(mi2, "findItem(...)");
        this.draftBadge = UiHelpersKt.styleMenuItemText(mi2);

        navigationView.setNavigationItemSelectedListener(new TaggedTask(7, navController, navigationView));
        // The listener holds the view only weakly, so the NavController's registration does not
        // keep the drawer alive.
        WeakReference<NavigationView> navigationView1 = new WeakReference<>(navigationView);
        navController.b(new DestinationListener(navigationView1, navController, 0));
    }
}

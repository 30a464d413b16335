package com.jaltetec.didgah.customerportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.ui.Screens.texts;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.test.core.app.ApplicationProvider;


import com.google.android.material.badge.BadgeDrawable;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import app.ui2.UiHelpersKt;

import com.jaltetec.didgah.customerportal.release.ChangesHistoryFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.PortalServer;
import app.network.StubServer;
import app.ui.Screens;
import app.ui.Shell;

/**
 * With a stored login, the launcher stays and sets the account graph (account user) or the
 * issuer graph (issuer user, here on the wider rail layout), shows the user in the drawer header and
 * the server's unread notification count on the pending badge or the rail; a drawer item opens its
 * screen and closes the drawer.
 * The change-history screen, opened from the settings' version row, lists the server's releases
 * in the server's order.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Rule
    public final StubServer stub = new StubServer();
    private final PortalServer server = stub.server;

    @After
    public void stop() throws Exception {
        OtpLogin.clearStore();
    }

    /** Signs in on the server and stores the login as the login screens do (TokenRepository.fetchToken). */
    private void storeLogin(String mobile) throws Exception {
        OtpLogin.storeLogin(OtpLogin.signIn(server, mobile));
    }

    /** Starts the launcher and lets it draw until the shell is set up and [done] holds. */
    private MainActivity launch(java.util.function.Predicate<MainActivity> done) throws InterruptedException {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), done);
    }

    private MainActivity launch(Intent launcher, java.util.function.Predicate<MainActivity> done) throws InterruptedException {
        launcher.setClassName(ApplicationProvider.getApplicationContext(), MainActivity.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher);
        MainActivity activity = controller.setup().get();
        for (int i = 0; i < 100 && !(activity.appBarConfiguration != null && done.test(activity)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            Thread.sleep(50);
        }
        assertFalse("a logged-in start must not finish", activity.isFinishing());
        return activity;
    }

    @Test
    public void accountUserGetsTheAccountGraphAndThePendingBadge() throws Exception {
        storeLogin("09120000001");
        // A fresh start: only the stored login knows the token.
        app.network.ApiServiceHolder.setAuthToken("");
        // The server's three unread notifications
        String expected = UiHelpersKt.localizeNumber(3);
        // The badge and the survey prompt come from two calls: wait for both.
        MainActivity activity = launch(a -> a.pendingBadge != null && expected.contentEquals(a.pendingBadge.getText())
                && Shell.nav(a).getCurrentDestination() != null
                && Shell.nav(a).getCurrentDestination().getId() == R.id.destination_contact_us);
        NavController nav = Shell.nav(activity);
        assertEquals(R.id.account_access_navigation, nav.getGraph().getId());
        // The graph opens on its start destination; the account user's solved, unrated ticket then
        // prompts the satisfaction survey on top of it.
        assertEquals(R.id.dashboardFragment, nav.getGraph().getStartDestinationId());
        assertNotNull(nav.getBackStackEntry(R.id.dashboardFragment));
        assertEquals(R.id.destination_contact_us, nav.getCurrentDestination().getId());
        // The screens show below the bar.
        int[] bar = new int[2];
        int[] content = new int[2];
        activity.binding.toolbar.getLocationInWindow(bar);
        activity.findViewById(R.id.activity_main_nav_host).getLocationInWindow(content);
        assertTrue(activity.binding.toolbar.getHeight() > 0 && content[1] >= bar[1] + activity.binding.toolbar.getHeight());
        assertNotNull("no drawer header bound", activity.navHeaderBinding);
        activity.navHeaderBinding.executePendingBindings();
        assertEquals("Account User", String.valueOf(activity.navHeaderBinding.title.getText()));
        assertEquals("Manager", String.valueOf(activity.navHeaderBinding.subtitle.getText()));
        assertNotNull("no pending badge", activity.pendingBadge);
        assertEquals(expected, String.valueOf(activity.pendingBadge.getText()));
        // API 33+: the notification permission is asked for; the submit-ticket shortcut is added.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission asked", asked);
        assertEquals("android.permission.POST_NOTIFICATIONS", asked.requestedPermissions[0]);
        List<androidx.core.content.pm.ShortcutInfoCompat> shortcuts = androidx.core.content.pm.ShortcutManagerCompat.getDynamicShortcuts(activity);
        assertEquals(1, shortcuts.size());
        assertEquals("submit_ticket_shortcut", shortcuts.get(0).getId());
        assertEquals(com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitActivity.class.getName(),
                shortcuts.get(0).getIntent().getComponent().getClassName());

        // The prompted survey keeps the time it was asked: the next start sends it, and the server prompts no more.
        app.user.datasource.UserLocalDataSource store = OtpLogin.store();
        OtpLogin.waitUntil(() -> askedAt(store) != null);
        assertNotNull("the time asked is kept", askedAt(store));
        MainActivity again = launch(a -> a.getViewModel().getTicketDetail().getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.dashboardFragment, Shell.nav(again).getCurrentDestination().getId());
    }

    private static String askedAt(app.user.datasource.UserLocalDataSource store) {
        try {
            return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> store.getPreference(app.user.datasource.UserLocalDataSource.satisfactionOptionsKey, null, cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    @Config(qualifiers = "w840dp")
    public void issuerUserGetsTheIssuerGraphOnTheRail() throws Exception {
        storeLogin("09120000002");
        server.addMessages("News", 1);
        // The issuer's two unread notifications (the letter and the poll; the reply one is about another user's ticket).
        String expected = UiHelpersKt.localizeNumber(2);
        MainActivity activity = launch(a -> {
            BadgeDrawable badge = a.binding.navigationRail.getBadge(R.id.issuerAccessFragment);
            return badge != null && expected.equals(badge.getText());
        });
        assertTrue(activity.binding instanceof app.binding.DrawerRailScreenBinding);
        NavController nav = Shell.nav(activity);
        assertEquals(R.id.issuer_access_navigation, nav.getGraph().getId());
        assertEquals(R.id.dashboardFragment, nav.getCurrentDestination().getId());
        // The login item is only for account users.
        assertFalse(activity.binding.navigationRail.getMenu().findItem(R.id.loginFragment).isVisible());
        // The rail's items have no icons: each shows its label, selected or not.
        assertEquals(com.google.android.material.navigation.NavigationBarView.LABEL_VISIBILITY_LABELED, activity.binding.navigationRail.getLabelVisibilityMode());
        activity.navHeaderBinding.executePendingBindings();
        assertEquals("Issuer User", String.valueOf(activity.navHeaderBinding.title.getText()));
        BadgeDrawable badge = activity.binding.navigationRail.getBadge(R.id.issuerAccessFragment);
        assertNotNull("no rail badge", badge);
        assertEquals(expected, badge.getText());
        assertEquals(UiHelpersKt.localizeNumber(3), activity.binding.navigationRail.getBadge(R.id.qrCodeFragment).getText());
        // The drawer and the rail move between the top-level screens.
        Shell.open(activity, R.id.ticketListFragment);
        assertEquals(R.id.ticketListFragment, nav.getCurrentDestination().getId());
        assertEquals(activity.getString(androidx.navigation.ui.R.string.nav_app_bar_open_drawer_description),
                String.valueOf(activity.binding.toolbar.getNavigationContentDescription()));
        // The rail's badge item opens the notifications list.
        activity.binding.navigationRail.setSelectedItemId(R.id.issuerAccessFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.issuerAccessFragment, nav.getCurrentDestination().getId());
        activity.binding.navigationRail.setSelectedItemId(R.id.dashboardFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.dashboardFragment, nav.getCurrentDestination().getId());
        // Past 99 the rail badge shows 99+, as the drawer's does.
        MainActivity.updateRailBadge(activity, activity.binding.navigationRail, R.id.issuerAccessFragment, new app.model.condition.CountState(
                new com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel(5, 150)));
        assertEquals(UiHelpersKt.localizeDigits("99+"), badge.getText());
        // With nothing unread the rail badge hides.
        MainActivity.updateRailBadge(activity, activity.binding.navigationRail, R.id.issuerAccessFragment, new app.model.condition.CountState(
                new com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel(5, 0)));
        assertFalse("rail badge shown with nothing unread", badge.isVisible());
    }

    @Test
    @Config(qualifiers = "w1240dp")
    public void headerImageOpensSettingsOnTheWideLayout() throws Exception {
        storeLogin("09120000001");
        MainActivity activity = launch(a -> a.navHeaderBinding != null);
        assertTrue(activity.binding instanceof app.binding.DrawerNavigationBinding);
        NavController nav = Shell.nav(activity);
        activity.navHeaderBinding.image.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.event_forward_fragment, nav.getCurrentDestination().getId());
        // With no newer release, the change history offers no download.
        Fragment settings = Shell.shown(activity);
        ((androidx.preference.PreferenceFragmentCompat) settings.getChildFragmentManager().findFragmentById(R.id.settings_preference_container))
                .findPreference(activity.getString(R.string.app_about_version_key)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChangesHistoryFragment history = (ChangesHistoryFragment) settings.getChildFragmentManager().findFragmentById(R.id.settings_preference_container);
        Screens.idleUntil(100, 50, () -> ((app.release.ChangesHistoryUiState) ((app.release.ChangesHistoryViewModel) history.changesViewModel.getValue()).uiStateFlow.getValue()).uiModels != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(history.toggleMenuItem);
        assertFalse(history.toggleMenuItem.isVisible());
        // The ticket list lets the standing drawer fill its parent: the side panel, not the screen.
        nav.navigate(R.id.ticketListFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.side_panel_width), activity.binding.navigationView.getWidth());
    }

    /** Lets a closing drawer slide shut (its animation steps on each frame's computeScroll). */
    private static void slideShut(androidx.drawerlayout.widget.DrawerLayout drawer) {
        for (int i = 0; i < 40 && drawer.isDrawerOpen(androidx.core.view.GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    /** On a phone the header is the drawer's: its image opens settings and closes the drawer. */
    @Test
    public void headerImageOpensSettingsAndClosesTheDrawer() throws Exception {
        storeLogin("09120000002");
        MainActivity activity = launch(a -> a.navHeaderBinding != null);
        NavController nav = Shell.nav(activity);
        activity.binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
        activity.navHeaderBinding.image.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.event_forward_fragment, nav.getCurrentDestination().getId());
        androidx.drawerlayout.widget.DrawerLayout drawer = activity.binding.drawerLayout;
        slideShut(drawer);
        assertFalse(drawer.isDrawerOpen(androidx.core.view.GravityCompat.START));
        // Back with the drawer open closes it and stays on the screen.
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        slideShut(drawer);
        assertFalse(drawer.isDrawerOpen(androidx.core.view.GravityCompat.START));
        assertEquals(R.id.event_forward_fragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void qrCodeOpensTicketSubmitWithTheCode() throws Exception {
        storeLogin("09120000002");
        Intent qr = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("acmecorp-app://login_with_qr_code?encrypted_code=QR-42"));
        MainActivity activity = launch(qr, a -> a.appBarConfiguration != null);
        NavController nav = Shell.nav(activity);
        assertEquals(R.id.ticketSubmitFragment, nav.getCurrentDestination().getId());
        assertEquals("QR-42", nav.getCurrentBackStackEntry().getArguments().getString("encrypted_code"));
        // Reopened from recents, the old link is not replayed: the shell opens on its start screen.
        Intent recents = new Intent(qr).addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        MainActivity reopened = launch(recents, a -> a.appBarConfiguration != null);
        assertEquals(R.id.dashboardFragment, Shell.nav(reopened).getCurrentDestination().getId());
    }

    @Test
    public void badgeShowsTheCountUpTo99() throws Exception {
        storeLogin("09120000001");
        MainActivity activity = launch(a -> a.pendingBadge != null);
        TextView badge = activity.pendingBadge;
        MainActivity.updateBadgeText(activity, badge, new app.model.condition.CountState(
                new com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel(9, 7)));
        assertEquals(UiHelpersKt.localizeNumber(7), String.valueOf(badge.getText()));
        for (int n : new int[] {1, 23, 45, 60, 78, 99}) {
            MainActivity.updateBadgeText(activity, badge, new app.model.condition.CountState(
                    new com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel(n, n)));
            assertEquals(String.valueOf(n).chars().mapToObj(c -> String.valueOf((char) (c - '0' + '\u06f0'))).collect(java.util.stream.Collectors.joining()), String.valueOf(badge.getText()));
        }
        MainActivity.updateBadgeText(activity, badge, new app.model.condition.CountState(
                new com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel(100, 100)));
        assertEquals(UiHelpersKt.localizeDigits("99+"), String.valueOf(badge.getText()));
        MainActivity.updateBadgeText(activity, badge, new app.model.condition.CountState(
                new com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel(5, 0)));
        assertEquals("", String.valueOf(badge.getText()));
        // A count the notifications (tracker) or messages (preferences) repository passes on reaches
        // the shared view model's counts and so the pending and the draft badge.
        Screens.idleUntil(100, 50, () -> activity.getViewModel().getTicketDetail().getValue() != null);
        app.main.SatisfactionViewModel viewModel = activity.getViewModel();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> viewModel.getTracker().update(new app.model.condition.CountState(
                new com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel(9, 6)), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> viewModel.getPreferences().saveCount(new app.model.condition.CountState(
                new com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel(9, 4)), cont));
        String six = UiHelpersKt.localizeNumber(6);
        String four = UiHelpersKt.localizeNumber(4);
        Screens.idleUntil(100, 50, () -> six.contentEquals(badge.getText()) && four.contentEquals(activity.draftBadge.getText()));
        assertEquals(six, String.valueOf(badge.getText()));
        assertEquals(four, String.valueOf(activity.draftBadge.getText()));
        // So does a count a ticket's screens pass on (its replies read, its survey sent).
        viewModel.setTicketDetails(new app.model.condition.CountState(new com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel(9, 5)), null);
        String five = UiHelpersKt.localizeNumber(5);
        Screens.idleUntil(100, 50, () -> five.contentEquals(badge.getText()));
        assertEquals(five, String.valueOf(badge.getText()));
    }

    @Test
    public void aPushWhileTheShellIsOpenReloadsItsCounts() throws Exception {
        storeLogin("09120000002");
        MainActivity activity = launch(a -> a.draftBadge != null && a.pendingBadge != null && a.pendingBadge.getText().length() > 0);
        String before = String.valueOf(activity.draftBadge.getText());
        server.addMessages("News", 1);
        // The push goes on the application's event flow; the shell then asks the server for its counts again.
        Robolectric.setupService(com.jaltetec.didgah.customerportal.sync.CustomerPortalFirebaseMessagingService.class).onMessageReceived(
                new com.google.firebase.messaging.RemoteMessage.Builder("x@fcm.googleapis.com").addData("message", "{\"Id\":900,\"Title\":\"News 1\"}").build());
        Screens.idleUntil(100, 50, () -> !before.contentEquals(activity.draftBadge.getText()));
        assertFalse(before.contentEquals(activity.draftBadge.getText()));
    }

    @Test
    public void drawerItemOpensItsScreenAndClosesTheDrawer() throws Exception {
        storeLogin("09120000002");
        MainActivity activity = launch(a -> a.pendingBadge != null && Shell.nav(a).getCurrentDestination() != null);
        NavController nav = Shell.nav(activity);
        com.google.android.material.navigation.NavigationView drawer = Shell.drawer(activity);
        // The notifications item opens its list, closes the drawer and stays checked.
        androidx.drawerlayout.widget.DrawerLayout drawerLayout = activity.binding.drawerLayout;
        drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
        Shell.open(activity, R.id.issuerAccessFragment);
        assertEquals(R.id.issuerAccessFragment, nav.getCurrentDestination().getId());
        slideShut(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START));
        assertTrue(drawer.getMenu().findItem(R.id.issuerAccessFragment).isChecked());
    }

    @Test
    public void settingsVersionRowOpensTheChangeHistoryInTheServersOrder() throws Exception {
        storeLogin("09120000002");
        MainActivity activity = launch(a -> a.pendingBadge != null && Shell.nav(a).getCurrentDestination() != null);
        NavController nav = Shell.nav(activity);
        Fragment settings = Shell.open(activity, R.id.event_forward_fragment);
        androidx.preference.PreferenceFragmentCompat list = (androidx.preference.PreferenceFragmentCompat)
                settings.getChildFragmentManager().findFragmentById(R.id.settings_preference_container);
        // A second release, published once the shell is up (its update check has run).
        server.publishRelease(10001, 10000);
        androidx.preference.Preference versionRow = list.findPreference(activity.getString(R.string.app_about_version_key));
        versionRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = settings.getChildFragmentManager().findFragmentById(R.id.settings_preference_container);
        assertTrue("opened: " + shown, shown instanceof ChangesHistoryFragment);
        app.release.ChangesHistoryViewModel viewModel = (app.release.ChangesHistoryViewModel) ((ChangesHistoryFragment) shown).changesViewModel.getValue();
        for (int i = 0; i < 100 && ((app.release.ChangesHistoryUiState) viewModel.uiStateFlow.getValue()).uiModels == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The releases as the server lists them, each a header row then its change-set row.
        List<Integer> sent = new ArrayList<>();
        for (com.jaltetec.didgah.customerportal.data.api.model.apprelease.ReleaseApiModel release
                : ((com.jaltetec.didgah.customerportal.data.api.model.apprelease.AppReleaseApiModel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> ApiServiceHolder.get().getAppRelease(app.scheduler.SchedulerFactory.INSTANCE.getReleaseToken(), 0, "CUSTOMER_PORTAL_V2", cont))).getReleases()) {
            sent.add(release.getVersionNumber());
        }
        assertTrue("at least two releases: " + sent, sent.size() >= 2);
        List rows = ((app.release.ChangesHistoryUiState) viewModel.uiStateFlow.getValue()).uiModels;
        List<Integer> listed = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.size(); i += 2) {
            app.release.ReleaseHeaderItemUiState header = (app.release.ReleaseHeaderItemUiState) ((com.example.customrecyclerview.SeparatorItem) rows.get(i)).data;
            listed.add(header.versionNumber);
            assertEquals(header.versionNumber, ((app.release.ReleaseUiState) ((com.example.customrecyclerview.ItemData) rows.get(i + 1)).data).versionNumber);
            // Only a release newer than the installed 1.0.0 is flagged.
            assertEquals(header.versionNumber > 10000, header.isNew);
            labels.add((String) header.derived.getValue());
        }
        assertEquals(sent, listed);
        assertEquals(List.of("1.0.1", "1.0.0"), labels);
        // The installed release is listed under the version the version row shows.
        assertEquals(String.valueOf(versionRow.getSummary()), UiHelpersKt.localizeDigits(labels.get(1)));
        // Each release's change set, in the app's language
        List<String> texts = new ArrayList<>();
        Screens.idleUntil(100, 50, () -> {
            texts.clear();
            return shows(texts(shown.requireView(), texts), "Fixes", "رفع اشکال");
        });
        assertTrue("listed in the app's Persian: " + texts, shows(texts, "نسخه نخست", "نسخه نخست") && shows(texts, "رفع اشکال", "رفع اشکال"));
        androidx.recyclerview.widget.RecyclerView releaseRows = shown.requireView().findViewById(R.id.custom_recycler_view__recycler_view);
        for (int i = 0; i < rows.size(); i += 2) {
            ArrayList<android.view.View> label = new ArrayList<>();
            releaseRows.findViewHolderForAdapterPosition(i).itemView.findViewsWithText(label, activity.getString(R.string.release_new), android.view.View.FIND_VIEWS_WITH_TEXT);
            assertEquals("row " + i + " flagged new", listed.get(i / 2) > 10000, !label.isEmpty());
        }
        assertTrue("the download item is shown", ((ChangesHistoryFragment) shown).toggleMenuItem.isVisible());
        // The screen's menu item (named "sorting") opens the release's download link.
        ((ChangesHistoryFragment) shown).onMenuItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.change_history_menu_sorting));
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(((app.release.ChangesHistoryUiState) viewModel.uiStateFlow.getValue()).downloadUrl, String.valueOf(download.getData()));
        assertTrue(String.valueOf(download.getData()).startsWith(server.baseUrl().replaceAll("/+$", "")));
        // Back returns to the settings list.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getChildFragmentManager().findFragmentById(R.id.settings_preference_container) instanceof androidx.preference.PreferenceFragmentCompat);
        assertEquals(R.id.event_forward_fragment, nav.getCurrentDestination().getId());
    }

    private static boolean shows(List<String> shown, String en, String fa) {
        for (String text : shown) {
            if (text.contains(en) || text.contains(fa)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void changeHistoryShowsTheErrorWithTheServerGone() throws Exception {
        // With the server gone, the screen shows the error.
        server.stop();
        ChangesHistoryFragment failed = new ChangesHistoryFragment();
        Screens.show(failed);
        android.view.View error = failed.requireView().findViewById(R.id.custom_recycler_view_default_error_layout__text_view_error);
        Screens.idleUntil(100, 50, error::isShown);
        assertTrue("no error shown", error.isShown());
    }
}

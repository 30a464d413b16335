/*
 * Starts MainActivity the way the launcher does, with a stored login, then opens the settings
 * destination and checks the preference list nested inside it. The version row's summary must
 * equal the installed versionName after localizeDigits. The licences row navigates to a screen
 * with one text per licence array entry. The gamification help row opens a web page whose progress
 * indicator hides once the page finishes. JUnit starts the rule before signIn runs, so the session
 * exists when it is stored. stop clears the stored login after each test.
 */
package com.jaltetec.didgah.customerportal.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.ui.Screens.texts;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.test.core.app.ApplicationProvider;
import app.network.OtpLogin;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.network.StubServer;

/**
 * From the app's start, the settings screen holds the preference list, which shows the
 * installed version, opens the open-source licences and the gamification help page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsListTest {
    /**
     * The rule's session is the login that signIn stores before each test builds the activity.
     */
    @Rule
    public final StubServer stub = new StubServer("09120000002");

    @Before
    public void signIn() throws Exception {
        // Stored before the activity is built, so the app starts as a signed-in user.
        OtpLogin.storeLogin(stub.session);
    }

    @After
    public void stop() throws Exception {
        // Cleared so the next test does not inherit this session.
        OtpLogin.clearStore();
    }

    private static void idle() throws InterruptedException {
        // Runs every task already queued on the main looper; the 50 ms sleep then gives background
        // work time to post results for the next idle.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    @Test
    public void settingsListShowsTheVersionAndOpensTheLicences() throws Exception {
        // The same intent a home-screen launch sends, so MainActivity goes through its normal
        // start path.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(ApplicationProvider.getApplicationContext(), MainActivity.class.getName());
        // setup() drives the activity through create, start and resume before the test reads its
        // views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_nav_host);
        NavController nav = host.getNavController();
        // The splash holds the first frame until the shell is set up.
        for (int i = 0; i < 100 && (activity.appBarConfiguration == null || nav.getCurrentDestination() == null); i++) {
            idle();
            activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        }
        // This destination hosts SettingsFragment, as the cast below requires.
        nav.navigate(R.id.event_forward_fragment);
        idle();
        // After navigating, the primary navigation fragment is the current destination's fragment.
        SettingsFragment settings = (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(settings);
        // The preference list is a child fragment inside settings_preference_container, not the
        // settings fragment itself.
        Fragment child = settings.getChildFragmentManager().findFragmentById(R.id.settings_preference_container);
        assertTrue("the list is in the settings screen: " + child, child instanceof SettingsFragment.MainPreferenceFragment);
        SettingsFragment.MainPreferenceFragment list = (SettingsFragment.MainPreferenceFragment) child;

        Preference version = list.findPreference(activity.getString(R.string.app_about_version_key));
        assertNotNull(version);
        // The expected value is read from PackageManager, so the check follows whatever
        // versionName the build installs.
        String installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertFalse(installed.isEmpty());
        assertEquals(app.ui2.UiHelpersKt.localizeDigits(installed), String.valueOf(version.getSummary()));
        // The summary can be set before the list lays out its row, so this polls up to 20 idles
        // until the view tree's texts contain it.
        for (int i = 0; i < 20 && !texts(list.requireView(), new ArrayList<>()).contains(String.valueOf(version.getSummary())); i++) idle();
        assertTrue("the list shows the version", texts(list.requireView(), new ArrayList<>()).contains(String.valueOf(version.getSummary())));

        list.findPreference(activity.getString(R.string.app_about_open_source_license_key)).performClick();
        idle();
        // Checked by destination id, because the click only requests navigation.
        assertEquals(R.id.licencesFragment, nav.getCurrentDestination().getId());
        // The bar names the screen.
        assertEquals(activity.getString(R.string.settings_license_title), String.valueOf(activity.binding.toolbar.getTitle()));
        Fragment licences = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(licences instanceof LicencesFragment);
        List<String> shown = texts(licences.requireView(), new ArrayList<>());
        // Exactly one shown text per array entry, so an extra header or a missing row fails the
        // count.
        assertEquals(activity.getResources().getStringArray(R.array.open_source_licences).length, shown.size());
        // The failure message prints the whole shown list.
        assertTrue(shown.toString(), shown.get(0).contains("Apache License 2.0"));

        // The first entry opens the gamification help page.
        nav.popBackStack();
        idle();
        // After popping back, the settings screen and its list are looked up again rather than
        // reusing the old reference, which may belong to a replaced instance.
        list = (SettingsFragment.MainPreferenceFragment) ((SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().findFragmentById(R.id.settings_preference_container);
        list.findPreference(activity.getString(R.string.app_gamification_help_key)).performClick();
        idle();
        assertEquals(R.id.gamificationHelpFragment, nav.getCurrentDestination().getId());
        GamificationHelpFragment help = (GamificationHelpFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Only the suffix is checked, so any base location for the help page passes.
        assertTrue(shadowOf(help.binding.secondary).getLastLoadedUrl().endsWith("/gamification-help.html"));
        // Once the page has loaded, the progress indicator goes.
        android.webkit.WebView page = (android.webkit.WebView) help.binding.secondary;
        // Robolectric loads no page, so the client's onPageFinished is called by hand with the
        // last loaded url to reach the loaded state.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // Advances the main looper clock by one second, so tasks posted with a delay up to that
        // length run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(((android.view.View) help.binding.primary).isShown());
    }
}

package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;

import app.network.OtpLogin;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.PortalServer;

/**
 * Test helper: starts the signed-in shell (MainActivity from the launcher, composing under the test's
 * recomposer: call ComposeHost.stop after) and opens its screens as its drawer does.
 */
public final class Shell {
    private Shell() {
    }

    /** Stores [mobile]'s login as the login screens do and starts the shell until it shows its start screen. */
    public static MainActivity launch(PortalServer server, String mobile) throws InterruptedException {
        OtpLogin.storeLogin(OtpLogin.signIn(server, mobile));
        return start();
    }

    /** Starts the shell from the stored login until it shows its start screen. */
    public static MainActivity start() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.setClassName(ApplicationProvider.getApplicationContext(), MainActivity.class.getName());
        return start(launcher);
    }

    /** Starts the shell from the stored login with [intent] (a tapped notification's) until it shows its start screen. */
    public static MainActivity start(Intent intent) throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        ComposeHost.compose(controller.create().get());
        // The shell keeps its splash screen until it has drawn its start.
        ComposeHost.eachStep = () -> controller.get().getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        controller.start().postCreate(null).resume().visible();
        MainActivity activity = controller.get();
        ComposeHost.await(() -> activity.appBarConfiguration != null && nav(activity).getCurrentDestination() != null);
        return activity;
    }

    /** Waits until the shell has loaded the account's tickets and opened (or had no) start survey. */
    public static void settle(MainActivity activity) throws InterruptedException {
        app.main.SatisfactionViewModel start = activity.getViewModel();
        ComposeHost.await(() -> start.getTicketDetail().getValue() != null && start.satisfactionState.getValue() == null);
    }

    public static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_nav_host)).getNavController();
    }

    /** The shell's drawer: the modal one on a phone, the standing one on a wide screen. */
    public static NavigationView drawer(MainActivity activity) {
        return activity.binding.drawerNavigationView != null ? activity.binding.drawerNavigationView : activity.binding.navigationView;
    }

    /** Picks [item] in the shell's drawer and returns the screen it shows. */
    public static Fragment open(MainActivity activity, int item) {
        drawer(activity).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    /** The screen the shell shows. */
    public static Fragment shown(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_nav_host))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}

/*
 * Shows the dashboard with push-style arguments and records every navigation it makes. The
 * arguments carry a message id, a ticket id and a survey flag. After the main looper runs, the
 * test expects the message destination and then the contact-us destination, in that order. It also
 * expects the push's ticket values to reach the last one.
 */
package com.jaltetec.didgah.customerportal.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.network.StubServer;
import app.ui.ComposeHost;
import app.ui.RecordingNav;
import app.ui.Screens;
import com.jaltetec.didgah.customerportal.R;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A push about a message and a ticket's survey that opened the dashboard goes on to both, in that order. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Rule
    public final StubServer stub = new StubServer("09120000001");

    @After
    public void stop() {
        ComposeHost.stop();
    }

    @Test
    public void aPushAboutAMessageAndATicketsSurveyOpensBoth() throws Exception {
        AppCompatActivity activity = ComposeHost.activity();
        DashboardFragment fragment = new DashboardFragment();
        Bundle push = new Bundle();
        push.putInt("messageId", 7);
        push.putString("ticketId", "T-1");
        push.putBoolean("shouldUpdateSatisfactionTime", false);
        fragment.setArguments(push);
        // RecordingNav starts at the dashboard in the account-access graph and lists each
        // destination opened, so the order of navigations can be checked.
        RecordingNav nav = new RecordingNav(activity, R.navigation.account_access_navigation, R.id.dashboardFragment, fragment);
        Screens.show(activity, fragment);
        // Navigations the fragment posts run only when the main looper is idled, so the assertions
        // must come after this.
        shadowOf(Looper.getMainLooper()).idle();
        // The list compares order too: the dashboard as start, then the message destination, then
        // contact-us for the survey.
        assertEquals(List.of(R.id.dashboardFragment, R.id.qrCodeFragment, R.id.destination_contact_us), nav.opened);
        // The current arguments belong to the last destination opened, contact-us, so the push's
        // ticket id must have been passed on.
        assertEquals("T-1", nav.currentArguments().getString("ticketId"));
        assertEquals(false, nav.currentArguments().getBoolean("shouldUpdateSatisfactionTime"));
        // getBoolean gives false for a missing key, so these checks pass whether the flag was
        // passed as false or not passed at all.
        assertEquals(false, nav.currentArguments().getBoolean("shouldShowBackNavigation"));
    }
}

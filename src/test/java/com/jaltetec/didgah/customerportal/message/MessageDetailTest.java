/*
 * Shows a message's detail while the auth token is refused. It waits until the screen shows the
 * server's reason with a retry button. It then removes the fragment and checks that the web view
 * it held was destroyed with the screen's view.
 */
package com.jaltetec.didgah.customerportal.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.StubServer;
import app.ui.ComposeHost;
import app.ui.Screens;
import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message detail's web view goes with the screen's view. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailTest {
    @Rule
    public final StubServer stub = new StubServer("09120000001");

    @After
    public void stop() {
        ComposeHost.stop();
    }

    @Test
    public void theMessagesWebViewIsDestroyedWithTheScreensView() throws Exception {
        AppCompatActivity activity = ComposeHost.activity();
        MessageDetailFragment fragment = new MessageDetailFragment();
        Bundle args = new Bundle();
        args.putInt("messageId", 1);
        fragment.setArguments(args);
        // A refused load shows the server's reason with retry.
        String token = app.network.ApiServiceHolder.getAuthToken();
        // With the token set to "expired", the detail load is refused, and the assertion below
        // expects the session-expired reason.
        app.network.ApiServiceHolder.setAuthToken("expired");
        Screens.show(activity, fragment);
        String retry = activity.getString(com.jaltetec.didgah.customerportal.R.string.retry);
        // A fresh list is passed on each poll because Screens.texts fills the list it is given, so
        // earlier polls' texts cannot build up.
        ComposeHost.await(() -> Screens.texts(activity.getWindow().getDecorView(), new java.util.ArrayList<>()).contains(retry));
        java.util.List<String> shown = Screens.texts(activity.getWindow().getDecorView(), new java.util.ArrayList<>());
        assertTrue("shown: " + shown, shown.contains("Your session has expired; please sign in again") && shown.contains(retry));
        // The token is held statically in ApiServiceHolder, so it is restored before the test goes
        // on.
        app.network.ApiServiceHolder.setAuthToken(token);
        // The web view is read from the binding before removal, so it can still be checked once
        // the fragment's view is gone.
        WebView web = fragment.binding.webView;
        // commitNow runs the removal at once, so the view is torn down before the next line
        // without idling the looper.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Robolectric's WebView shadow records a call to destroy(), which is what this reads.
        assertTrue(shadowOf(web).wasDestroyCalled());
    }
}

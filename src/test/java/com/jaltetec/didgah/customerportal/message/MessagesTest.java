package com.jaltetec.didgah.customerportal.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiService;
import com.example.customrecyclerview.ItemData;
import com.example.customrecyclerview.ItemSource;
import com.jaltetec.didgah.customerportal.message.list.MessagesFragment;
import extensions.RecyclerViewAdaptersKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.PortalServer;
import app.network.StubServer;

/** J14: the messages list pane shows the messages the server has for the signed-in user, page after page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public final StubServer stub = new StubServer("09120000001");
    private final PortalServer server = stub.server;

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void listShowsTheServersMessagesAndPagesOn() throws Exception {
        server.addMessages("Notice", 25);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessagesFragment fragment = new MessagesFragment();
        fragment.setArguments(new android.os.Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View list = fragment.binding.swipeToRefreshCustomRecyclerView;
        List<String> shown = new ArrayList<>();
        // The page load runs on the IO dispatcher; the source pauses 500 ms on the main looper clock first.
        for (int i = 0; i < 100 && !(shown.contains("Welcome") && shown.contains("Tell us what you think")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            shown.clear();
            texts(list, shown);
        }
        assertTrue("listed: " + shown, shown.contains("Welcome"));
        assertTrue("listed: " + shown, shown.contains("Tell us what you think"));
        assertTrue("listed: " + shown, shown.contains("Start here"));

        // Past the server's first page of 20: reading the last row, as scrolling to it does, asks for the next page.
        ItemSource adapter = RecyclerViewAdaptersKt.getItemsAdapter(fragment.binding.swipeToRefreshCustomRecyclerView.customRecyclerView);
        long rows = 0;
        for (int i = 0; i < 100 && rows < 27; i++) {
            adapter.getItem(adapter.getItems().size() - 1);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            rows = adapter.getItems().stream().filter(item -> item instanceof ItemData).count();
        }
        assertEquals(27, rows);
    }
}

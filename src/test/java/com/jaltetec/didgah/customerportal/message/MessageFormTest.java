package com.jaltetec.didgah.customerportal.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.message.detail.MessageDetailViewModel;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.SemanticsTree;
import stubs.PortalServer;

/**
 * J14: a message with a form shows its fields in the detail's sheet; a required field left empty is
 * refused; the answers are submitted and the server has them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFormTest {
    private PortalServer server;
    private MessageDetailFragment fragment;
    // Own recomposer and frame clock, as in PollScreenTest.
    private static final BroadcastFrameClock clock = new BroadcastFrameClock();
    private CoroutineScope scope;
    private Recomposer recomposer;

    @Before
    public void signIn() throws Exception {
        server = new PortalServer(0).start();
        ApiServiceHolder.setBaseUrl(server.baseUrl());
        ApiServiceHolder.setAuthToken("");
        OtpLogin.signIn(server, "09120000001");
    }

    @After
    public void stop() {
        if (recomposer != null) {
            recomposer.cancel();
            CoroutineScopeKt.cancel(scope, null);
        }
        server.stop();
    }

    private List<SemanticsNode> nodes() {
        View root = fragment.binding.composeView.getChildAt(0);
        return SemanticsTree.of(root);
    }

    private List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            out.add(SemanticsTree.text(node));
        }
        return out;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Snapshot.Companion.sendApplyNotifications();
            clock.sendFrame(System.nanoTime());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void click(String label) {
        for (SemanticsNode node : nodes()) {
            if (SemanticsTree.text(node).contains(label) && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()))
                        .getAction().invoke();
                return;
            }
        }
        throw new AssertionError("a button " + label + ": " + texts());
    }

    /** The value the server stored for the field of the message's poll, or null. */
    private JsonElement answered(int fieldId) {
        JsonObject answer = server.pollAnswer("account", "poll-1");
        if (answer == null) {
            return null;
        }
        for (JsonElement f : answer.getAsJsonArray("Fields")) {
            if (f.getAsJsonObject().get("FieldId").getAsInt() == fieldId) {
                return f.getAsJsonObject().get("FieldValue");
            }
        }
        return null;
    }

    @Test
    public void theMessagesFormRefusesAMissingAnswerAndSendsTheAnswers() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(clock));
        recomposer = new Recomposer(scope.getCoroutineContext());
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> recomposer.runRecomposeAndApplyChanges(c));
        WindowRecomposer_androidKt.setCompositionContext(activity.findViewById(android.R.id.content), recomposer);
        // Message 2 carries the poll's form.
        fragment = new MessageDetailFragment();
        Bundle args = new Bundle();
        args.putInt("messageId", 2);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        MessageDetailViewModel viewModel = fragment.getMessageViewModel();

        // The form's title, fields and button are shown, the required rating flagged.
        await(() -> texts().contains("How do you rate the service?"));
        List<String> shown = texts();
        assertTrue("shown: " + shown, shown.contains("Service poll"));
        assertTrue("shown: " + shown, shown.contains("Comments"));
        String required = activity.getString(R.string.form_field_required);
        assertTrue("the required rating is marked: " + shown, shown.contains(required));

        // Sending with the required rating unanswered is refused: nothing reaches the server.
        click("Send");
        await(() -> !viewModel.uiState.getValue().loading);
        assertNull("nothing sent", server.pollAnswer("account", "poll-1"));
        assertFalse(viewModel.uiState.getValue().formSent);

        // Rate 3 and send: the server has the answer, a first one.
        click("☆" + app.ui2.UiHelpersKt.localizeDigits("3"));
        await(() -> !texts().contains(required));
        assertFalse("shown: " + texts(), texts().contains(required));
        click("Send");
        await(() -> server.pollAnswer("account", "poll-1") != null && viewModel.uiState.getValue().formSent);
        assertNotNull("answers sent", server.pollAnswer("account", "poll-1"));
        assertEquals(3.0, answered(1).getAsDouble(), 0.0);
        assertTrue(viewModel.uiState.getValue().formSent);
        assertNull(viewModel.uiState.getValue().error);
    }
}

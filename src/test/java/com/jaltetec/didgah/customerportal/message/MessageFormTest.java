package com.jaltetec.didgah.customerportal.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.ui.ComposeHost.await;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.semantics.SemanticsNode;

import app.message.detail.MessageDetailViewModel;

import com.google.gson.JsonElement;
import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.ComposeHost;
import stubs.PortalServer;
import app.network.StubServer;
import app.ui.Screens;

/**
 * A message with a form shows its fields in the detail's sheet; a required field left empty is
 * refused; the answers are submitted and the server has them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFormTest {
    @Rule
    public final StubServer stub = new StubServer("09120000001");
    private final PortalServer server = stub.server;
    private MessageDetailFragment fragment;

    @After
    public void stop() {
        ComposeHost.stop();
    }

    private List<SemanticsNode> nodes() {
        return ComposeHost.nodes(fragment.binding.composeView);
    }

    private List<String> texts() {
        return ComposeHost.texts(nodes());
    }

    private void click(String label) {
        SemanticsNode node = ComposeHost.clickable(nodes(), t -> t.contains(label), 0);
        assertNotNull("a button " + label + ": " + texts(), node);
        ComposeHost.click(node);
    }

    /** The value the server stored for the field of the message's poll, or null. */
    private JsonElement answered(int fieldId) {
        return stub.answered("account", "2", fieldId);
    }

    /** Message 2 carries the poll's form: its detail, shown until the form's first field is. */
    private MessageDetailViewModel openTheMessagesForm() throws InterruptedException {
        fragment = new MessageDetailFragment();
        Bundle args = new Bundle();
        args.putInt("messageId", 2);
        fragment.setArguments(args);
        Screens.show(ComposeHost.activity(), fragment);
        await(() -> texts().contains("How do you rate the service?"));
        return fragment.getMessageViewModel();
    }

    @Test
    public void theMessagesFormRefusesAMissingAnswerAndSendsTheAnswers() throws Exception {
        MessageDetailViewModel viewModel = openTheMessagesForm();
        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
        // The form's sheet, expanded, is kept across a recreate and collapses on Back.
        fragment.bottomSheetBehavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        fragment.onSaveInstanceState(saved);
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, saved.getInt("key_form_state"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> fragment.bottomSheetBehavior.getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED, fragment.bottomSheetBehavior.getState());

        // The form's title, fields and button are shown, the required rating flagged.
        List<String> shown = texts();
        assertTrue("shown: " + shown, shown.contains("Service poll"));
        assertTrue("shown: " + shown, shown.contains("Comments"));
        String required = activity.getString(R.string.form_field_required);
        assertTrue("the required rating is marked: " + shown, shown.contains(required));

        // Sending with the required rating unanswered is refused: nothing reaches the server.
        click("Send");
        await(() -> !viewModel.uiState.getValue().loading);
        assertNull("nothing sent", server.pollAnswer("account", "2"));
        assertFalse(viewModel.uiState.getValue().formSent);

        // Rate 3 and send: the server has the answer, a first one.
        click("☆" + app.ui2.UiHelpersKt.localizeDigits("3"));
        await(() -> !texts().contains(required));
        assertFalse("shown: " + texts(), texts().contains(required));
        // A refused send shows the server's reason.
        String token = app.network.ApiServiceHolder.getAuthToken();
        app.network.ApiServiceHolder.setAuthToken("expired");
        click("Send");
        List<String> decor = new java.util.ArrayList<>();
        await(() -> Screens.texts(activity.getWindow().getDecorView(), decor).contains("Your session has expired; please sign in again"));
        assertTrue("shown: " + decor, decor.contains("Your session has expired; please sign in again"));
        app.network.ApiServiceHolder.setAuthToken(token);
        await(() -> !viewModel.uiState.getValue().loading);
        click("Send");
        await(() -> server.pollAnswer("account", "2") != null && viewModel.uiState.getValue().formSent);
        assertNotNull("answers sent", server.pollAnswer("account", "2"));
        assertEquals(3.0, answered(1).getAsDouble(), 0.0);
        assertTrue(viewModel.uiState.getValue().formSent);
        assertNull(viewModel.uiState.getValue().error);
    }

    /** A card form sends each answer as it is given: the server keeps them together. */
    @Test
    public void aCardFormSendsEachAnswerAsItIsGiven() throws Exception {
        server.cardForm("2");
        MessageDetailViewModel viewModel = openTheMessagesForm();

        click("☆" + app.ui2.UiHelpersKt.localizeDigits("3"));
        await(() -> answered(1) != null && !viewModel.uiState.getValue().loading);
        assertEquals(3.0, answered(1).getAsDouble(), 0.0);
        ComposeHost.type(ComposeHost.fields(nodes()).get(0), "Quick");
        await(() -> answered(2) != null && !viewModel.uiState.getValue().loading);
        assertEquals("Quick", answered(2).getAsString());
        assertEquals(3.0, answered(1).getAsDouble(), 0.0);
        assertNull(viewModel.uiState.getValue().error);
    }
}

package app.message.detail;

import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;

import focus.FocusHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposeLambdas;

import platform.KeyboardController;
import platform.LocalValues;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.LocalValueKey;

/**
 * Reads the keyboard controller and focus manager from composition locals and hands them to
 * MessageDetailContent.
 */
public final class MessageDetailScreen implements Function2 {

    public final MessageDetailUiState state;
    public final MessageDetailFragment fragment;

    public MessageDetailScreen(MessageDetailUiState state,
                               MessageDetailFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ComposeContextImpl composerImpl;
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (composerImpl = (ComposeContextImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Consumed inside this body, so the values are the ones in effect at this point of the
            // composition.
            LocalValueKey keyboardKey = LocalValues.softwareKeyboard;
            ComposeContextImpl local = (ComposeContextImpl) composer;
            KeyboardController sheetState = (KeyboardController) local.consume(keyboardKey);
            FocusHandler inputState = (FocusHandler) local.consume(LocalValues.focusManager);
            // The content is wrapped through rememberLambda with a fixed key before being passed
            // on.
            com.bumptech.glide.d_2.b(ComposeLambdas.rememberLambda(1525392316, new MessageDetailContent(this.state, this.fragment, sheetState, inputState), local), local, 6);
        }

        return Unit.INSTANCE;
    }

}

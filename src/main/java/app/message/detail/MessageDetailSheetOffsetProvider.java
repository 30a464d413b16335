/*
 * Returns the message view model's current alpha value as a Float on each invocation, so callers
 * see the latest value rather than a snapshot.
 */
package app.message.detail;

import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;

import kotlin.jvm.functions.Function0;

public final class MessageDetailSheetOffsetProvider implements Function0 {

    public final MessageDetailFragment fragment;


    @Override
    public final Object invoke() {
        return (Float) this.fragment.getMessageViewModel().alpha
                .getValue();
    }

    public MessageDetailSheetOffsetProvider(MessageDetailFragment fragment) {
        this.fragment = fragment;
    }
}

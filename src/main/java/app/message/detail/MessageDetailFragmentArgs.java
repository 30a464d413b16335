/*
 * Carries the message id navigation argument, read from a bundle under the key "messageId".
 * Equality, hashing and printing use that id alone.
 */
package app.message.detail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class MessageDetailFragmentArgs implements NavArgs {
    public final int messageId;

    public static final MessageDetailFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading, so any parcelled values in the bundle resolve
        // with this class's loader.
        bundle.setClassLoader(MessageDetailFragmentArgs.class.getClassLoader());
        // Only presence is checked; getInt returns 0 if the stored value is not an int.
        if (!bundle.containsKey("messageId")) {
            throw new IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue");
        } else {
            return new MessageDetailFragmentArgs(bundle.getInt("messageId"));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageDetailFragmentArgs)) return false;

        MessageDetailFragmentArgs args = (MessageDetailFragmentArgs) obj;
        return messageId == args.messageId;
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself, so id 42 hashes to 42.
        return messageId;
    }

    @Override
    public final String toString() {
        return "MessageDetailFragmentArgs(" +
                "messageId=" + messageId +
                ')';
    }

    public MessageDetailFragmentArgs(int messageId) {
        this.messageId = messageId;
    }
}

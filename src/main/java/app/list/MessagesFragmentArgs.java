/*
 * Navigation arguments of the messages screen: one message id, read from a Bundle. Equality and
 * hashing use only that id.
 */
package app.list;

import android.os.Bundle;

import app.ui3.TextJoins;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class MessagesFragmentArgs implements NavArgs {
    public final int messageId;

    public MessagesFragmentArgs(int messageId) {
        this.messageId = messageId;
    }

    public static final MessagesFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(MessagesFragmentArgs.class.getClassLoader());
        // -1 marks an absent id. MessagesLifecycleObserver opens a message only when the id
        // differs from -1.
        int messageId = -1;
        if (bundle.containsKey("messageId")) {
            messageId = bundle.getInt("messageId");
        }

        return new MessagesFragmentArgs(messageId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessagesFragmentArgs)) {
            return false;
        } else {
            MessagesFragmentArgs that = (MessagesFragmentArgs)other;
            return this.messageId == that.messageId;
        }
    }

    @Override
    public final int hashCode() {
        // The id itself serves as the hash, for example 42 hashes to 42.
        return this.messageId;
    }

    @Override
    public final String toString() {
        return TextJoins.buildIntString("MessagesFragmentArgs(messageId=", this.messageId, ")").toString();
    }
}

/*
 * Navigation arguments for the poll screen, carrying one required, non-null pollId. fromBundle
 * throws IllegalArgumentException when the key is absent or its value is null, so an instance
 * built by it always holds a pollId. equals, hashCode and toString depend on pollId alone.
 */
package app.state;

import android.os.Bundle;

import app.ui3.TextJoins;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class PollFragmentArgs implements NavArgs {
    public final String pollId;

    public PollFragmentArgs(String pollId) {
        this.pollId = pollId;
    }

    public static final PollFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading, so the bundle can unparcel its values.
        bundle.setClassLoader(PollFragmentArgs.class.getClassLoader());
        // containsKey tells a missing key apart from a key stored with a null value, and each case
        // gets its own message.
        if (!bundle.containsKey("pollId")) {
            throw new IllegalArgumentException("Required argument \"pollId\" is missing and does not have an android:defaultValue");
        }
        String pollId = bundle.getString("pollId");
        if (pollId != null) {
            return new PollFragmentArgs(pollId);
        }
        throw new IllegalArgumentException("Argument \"pollId\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PollFragmentArgs) && Intrinsics.areEqual(this.pollId, ((PollFragmentArgs) obj).pollId);
    }

    @Override
    public final int hashCode() {
        // Matches equals, which also compares only pollId.
        return this.pollId.hashCode();
    }

    @Override
    public final String toString() {
        return TextJoins.appendTwoStrings(new StringBuilder("PollFragmentArgs(pollId="), this.pollId, ")");
    }
}

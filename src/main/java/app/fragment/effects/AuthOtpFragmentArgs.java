/*
 * Holds the one required navigation argument of the OTP screen, an AuthResultStatus, which
 * fromBundle builds from a Bundle. fromBundle throws a separate exception for a missing key, an
 * unsupported type and a null value, so a caller gets either a non-null status or an error.
 * Equality and hashing rest on that status alone.
 */
package app.fragment.effects;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.data.model.user.account.AuthResultStatus;

import java.io.Serializable;

import androidx.navigation.NavArgs;

public final class AuthOtpFragmentArgs implements NavArgs {
    public final AuthResultStatus authResultStatus;

    public AuthOtpFragmentArgs(AuthResultStatus authResultStatus) {
        this.authResultStatus = authResultStatus;
    }

    public static final AuthOtpFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read so that a Parcelable or Serializable value stored
        // under the key can be rebuilt from the app's own classes.
        bundle.setClassLoader(AuthOtpFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("authResultStatus")) {
            throw new IllegalArgumentException("Required argument \"authResultStatus\" is missing and does not have an android:defaultValue");
        }

        if (!Parcelable.class.isAssignableFrom(AuthResultStatus.class)
                && !Serializable.class.isAssignableFrom(AuthResultStatus.class)) {
            throw new UnsupportedOperationException(AuthResultStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key that is present but mapped to null passes the containsKey check above and is
        // caught only here.
        AuthResultStatus authResultStatus = (AuthResultStatus) bundle.get("authResultStatus");
        if (authResultStatus == null) {
            throw new IllegalArgumentException("Argument \"authResultStatus\" is marked as non-null but was passed a null value.");
        }
        return new AuthOtpFragmentArgs(authResultStatus);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AuthOtpFragmentArgs) {
            // Statuses are compared with ==, so equality here is reference identity, not equals().
            return this.authResultStatus == ((AuthOtpFragmentArgs) o).authResultStatus;
        }
        return false;
    }

    public final int hashCode() {
        return this.authResultStatus.hashCode();
    }

    public final String toString() {
        return "AuthOtpFragmentArgs(authResultStatus=" + this.authResultStatus + ')';
    }
}

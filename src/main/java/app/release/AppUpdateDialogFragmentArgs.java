/*
 * Carries the one AppRelease navigation argument for the update dialog. fromBundle rebuilds it
 * from the Bundle entry keyed "appRelease" and checks three things in order: that the key exists,
 * that AppRelease is a Parcelable or Serializable type, and that the stored value is non-null.
 * Each failed check throws. Equality and hashing delegate to the release.
 */
package app.release;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease;

import java.io.Serializable;

// Type-safe navigation arguments for AppUpdateDialogFragment
public final class AppUpdateDialogFragmentArgs implements NavArgs {
    public final AppRelease appRelease;
    
    public AppUpdateDialogFragmentArgs(AppRelease appRelease) {
        this.appRelease = appRelease;
    }
    
    public static final AppUpdateDialogFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Gives the bundle this class's loader so that parceled or serialized app classes can be
        // unmarshalled when the entry is read.
        bundle.setClassLoader(AppUpdateDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("appRelease")) {
            // This tests the AppRelease class, not the stored value, so if that type is neither,
            // every call throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(AppRelease.class) && !Serializable.class.isAssignableFrom(AppRelease.class)) {
                throw new UnsupportedOperationException(AppRelease.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                // A value of some other type stored under the key fails this cast with
                // ClassCastException.
                AppRelease release = (AppRelease) bundle.get("appRelease");
                if (release != null) {
                    return new AppUpdateDialogFragmentArgs(release);
                } else {
                    throw new IllegalArgumentException("Argument \"appRelease\" is marked as non-null but was passed a null value.");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"appRelease\" is missing and does not have an android:defaultValue");
        }
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppUpdateDialogFragmentArgs) {
                AppUpdateDialogFragmentArgs args = (AppUpdateDialogFragmentArgs) other;
                if (Intrinsics.areEqual(this.appRelease, args.appRelease)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
    
    @Override
    public final int hashCode() {
        // Dereferences appRelease with no null check; fromBundle never builds an instance with
        // null, and direct constructor callers must not pass null either.
        return this.appRelease.hashCode();
    }
    
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AppUpdateDialogFragmentArgs(appRelease=");
        builder.append(this.appRelease);
        builder.append(")");
        return builder.toString();
    }
}

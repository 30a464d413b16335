/*
 * Navigation arguments for the notifications screen: a required notification type and an optional
 * target GUID, read from a Bundle by fromBundle and compared by value. An absent notificationType
 * key falls back to Type.NONE, but a key that is present with a null value is rejected.
 */
package app.notifications;

import android.os.Bundle;
import android.os.Parcelable;

import com.jaltetec.didgah.customerportal.data.model.sync.Type;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsFragmentArgs implements androidx.navigation.NavArgs {

    public final Type notificationType;
    public final String targetGuid;

    public NotificationsFragmentArgs(Type notificationType, String targetGuid) {
        Intrinsics.checkNotNullParameter(notificationType, "notificationType");
        this.notificationType = notificationType;
        this.targetGuid = targetGuid;
    }

    public static final NotificationsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read, so a Parcelable or Serializable Type
        // stored in the bundle can be unmarshalled with this class's loader.
        bundle.setClassLoader(NotificationsFragmentArgs.class.getClassLoader());

        Type notificationType;
        if (bundle.containsKey("notificationType")) {
            // Type must be Parcelable or Serializable to be read through Bundle.get. Java enums
            // are always Serializable, so an enum type passes this check.
            if (Parcelable.class.isAssignableFrom(Type.class) || Serializable.class.isAssignableFrom(Type.class)) {
                notificationType = (Type) bundle.get("notificationType");
                if (notificationType == null) {
                    throw new IllegalArgumentException("Argument \"notificationType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // With no key present, NotificationsLifecycleObserver sees NONE and opens nothing on
            // resume.
            notificationType = Type.NONE;
        }

        // An absent key leaves no target (a null reference), as a key stored without a String value
        // does.
        String targetGuid = null;
        if (bundle.containsKey("targetGuid")) {
            targetGuid = bundle.getString("targetGuid");
        }

        return new NotificationsFragmentArgs(notificationType, targetGuid);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NotificationsFragmentArgs)) return false;
        NotificationsFragmentArgs other = (NotificationsFragmentArgs) obj;
        // Types are compared by reference, and targetGuid with a null-tolerant check.
        if (this.notificationType != other.notificationType) return false;
        if (!Intrinsics.areEqual(this.targetGuid, other.targetGuid)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // notificationType cannot be null here because the constructor rejects null, so it is
        // hashed without a null check.
        int result = this.notificationType.hashCode();
        result = 31 * result + (this.targetGuid == null ? 0 : this.targetGuid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NotificationsFragmentArgs(notificationType=");
        sb.append(this.notificationType);
        sb.append(", targetGuid=");
        sb.append(this.targetGuid);
        sb.append(")");
        return sb.toString();
    }
}

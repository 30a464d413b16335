/*
 * Holds the navigation arguments of the dashboard fragment as an immutable value with
 * field-by-field equals, hashCode and toString. fromBundle reads each key if it is present and
 * otherwise substitutes a default, then calls the constructor, which rejects only a null
 * notificationType. Because every missing key has a default, an empty Bundle yields notificationId
 * and targetGuid set to the text "null", type NONE, messageId -1, ticketId null and
 * shouldUpdateSatisfactionTime true.
 */
package app.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import com.jaltetec.didgah.customerportal.data.model.sync.Type;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardFragmentArgs implements NavArgs {
    public final String notificationId;
    public final Type notificationType;
    public final int messageId;
    public final String targetGuid;
    public final String ticketId;
    public final boolean shouldUpdateSatisfactionTime;

    public DashboardFragmentArgs(String notificationId, Type notificationType, String targetGuid, int messageId, String ticketId, boolean shouldUpdateSatisfactionTime) {
        Intrinsics.checkNotNullParameter(notificationType, "notificationType");
        this.notificationId = notificationId;
        this.notificationType = notificationType;
        this.targetGuid = targetGuid;
        this.messageId = messageId;
        this.ticketId = ticketId;
        this.shouldUpdateSatisfactionTime = shouldUpdateSatisfactionTime;
    }

    public static final DashboardFragmentArgs fromBundle(Bundle bundle) {
        Object notificationId;
        Object notificationType;
        Object targetGuid;
        Object messageId;
        Object ticketId;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader before reading lets the bundle unpack the Type value with this
        // class's loader.
        bundle.setClassLoader(DashboardFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("notificationId")) {
            // A key mapped to null gives a real null here; only a missing key falls back to the
            // four-character text "null", which is not a Java null.
            notificationId = bundle.getString("notificationId");
        } else {
            notificationId = "null";
        }
        if (bundle.containsKey("notificationType")) {
            // Type must be Parcelable or Serializable for the generic get to be used; otherwise
            // reading is refused outright, even though the key exists.
            if (Parcelable.class.isAssignableFrom(Type.class) || Serializable.class.isAssignableFrom(Type.class)) {
                Object type = (Type) bundle.get("notificationType");
                // A present but null notificationType is rejected instead of falling back to NONE.
                if (type == null) {
                    throw new IllegalArgumentException("Argument \"notificationType\" is marked as non-null but was passed a null value.");
                }
                notificationType = type;
            } else {
                throw new UnsupportedOperationException(Type.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            notificationType = Type.NONE;
        }
        if (bundle.containsKey("targetGuid")) {
            targetGuid = bundle.getString("targetGuid");
        } else {
            targetGuid = "null";
        }
        if (bundle.containsKey("messageId")) {
            messageId = Integer.valueOf(bundle.getInt("messageId"));
        } else {
            // -1 marks a missing message id; a stored value is taken as is, including -1 itself.
            messageId = -1;
        }
        if (bundle.containsKey("ticketId")) {
            ticketId = bundle.getString("ticketId");
        } else {
            ticketId = null;
        }
        // Only this key changes the last argument; without it the flag defaults to true, so
        // omitting the key is not the same as passing false.
        if (bundle.containsKey("shouldUpdateSatisfactionTime")) {
            boolean shouldUpdate = bundle.getBoolean("shouldUpdateSatisfactionTime");
            return new DashboardFragmentArgs((String) notificationId, (Type) notificationType, (String) targetGuid, ((Integer) messageId).intValue(), (String) ticketId, shouldUpdate);
        }
        return new DashboardFragmentArgs((String) notificationId, (Type) notificationType, (String) targetGuid, ((Integer) messageId).intValue(), (String) ticketId, true);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardFragmentArgs)) {
            return false;
        }
        DashboardFragmentArgs dashboardFragmentArgs = (DashboardFragmentArgs) obj;
        // notificationType is compared by reference, messageId and the flag by value, and the
        // three strings through a null-tolerant comparison, so two instances with null ticketIds
        // match.
        if (!Intrinsics.areEqual(this.notificationId, dashboardFragmentArgs.notificationId) || this.notificationType != dashboardFragmentArgs.notificationType || !Intrinsics.areEqual(this.targetGuid, dashboardFragmentArgs.targetGuid) || this.messageId != dashboardFragmentArgs.messageId || !Intrinsics.areEqual(this.ticketId, dashboardFragmentArgs.ticketId) || this.shouldUpdateSatisfactionTime != dashboardFragmentArgs.shouldUpdateSatisfactionTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int shouldUpdateHash;
        int ticketIdHash;
        int targetGuidHash;
        String notificationId = this.notificationId;
        // The hash folds the fields in declaration order with multiplier 31, counting null strings
        // as 0, so it agrees with equals.
        int result = (notificationId == null ? 0 : notificationId.hashCode()) * 31;
        Type type = this.notificationType;
        int result2 = (result + type.hashCode()) * 31;
        String targetGuid = this.targetGuid;
        if (targetGuid == null) {
            targetGuidHash = 0;
        } else {
            targetGuidHash = targetGuid.hashCode();
        }
        int result3 = ((result2 + targetGuidHash) * 31) + this.messageId;
        String ticketId = this.ticketId;
        if (ticketId != null) {
            ticketIdHash = ticketId.hashCode();
        } else {
            ticketIdHash = 0;
        }
        int result4 = (result3 * 31) + ticketIdHash;
        boolean shouldUpdate = this.shouldUpdateSatisfactionTime;
        if (shouldUpdate) {
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            shouldUpdateHash = 1231;
        } else {
            shouldUpdateHash = 1237;
        }
        return (result4 * 31) + shouldUpdateHash;
    }

    @Override
    public String toString() {
        return "DashboardFragmentArgs(notificationId=" + this.notificationId + ", notificationType=" + this.notificationType + ", targetGuid=" + this.targetGuid + ", messageId=" + this.messageId + ", ticketId=" + this.ticketId + ", shouldUpdateSatisfactionTime=" + this.shouldUpdateSatisfactionTime + ")";
    }
}

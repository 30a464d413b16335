/*
 * Navigation arguments for the tickets screen. fromBundle reads six optional keys and substitutes
 * a default for each one that is absent. The constructor requires only notificationType to be
 * non-null, and equals, hashCode and toString cover all six fields.
 */
package app.ticket4;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jaltetec.didgah.customerportal.data.model.sync.Type;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TicketsFragmentArgs implements NavArgs {
    public final String notificationId;

    public final Type notificationType;
    public final int messageId;

    public final String targetGuid;

    public final String ticketId;
    public final boolean shouldUpdateSatisfactionTime;

    public TicketsFragmentArgs(String notificationId, Type notificationType,
                        String targetGuid, int messageId, String ticketId,
                        boolean shouldUpdateSatisfactionTime) {
        Intrinsics.checkNotNullParameter(notificationType, "notificationType");
        this.notificationId = notificationId;
        this.notificationType = notificationType;
        this.targetGuid = targetGuid;
        this.messageId = messageId;
        this.ticketId = ticketId;
        this.shouldUpdateSatisfactionTime = shouldUpdateSatisfactionTime;
    }

    public static final TicketsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Lets Parcelable or Serializable values such as notificationType be rebuilt with this
        // app's classes when the Bundle is read.
        bundle.setClassLoader(TicketsFragmentArgs.class.getClassLoader());
        // An absent key yields the four-letter string "null", not a null reference; a key that is
        // present but holds null does yield null.
        String notificationId = bundle.containsKey("notificationId") ?
                bundle.getString("notificationId") : "null";
        Type notificationType;
        if (bundle.containsKey("notificationType")) {
            // Type must be Parcelable or Serializable; an enum passes because every Java enum is
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(Type.class) && !Serializable.class
                    .isAssignableFrom(Type.class)) {
                throw new UnsupportedOperationException(Type.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            notificationType = (Type) bundle.get("notificationType");
            // A present key holding null is rejected, whereas an absent key falls back to
            // Type.NONE.
            if (notificationType == null) {
                throw new IllegalArgumentException("Argument \"notificationType\" is marked as non-null but was passed a null value.");
            }
        } else {
            notificationType = Type.NONE;
        }
        // Same rule as notificationId: an absent key gives the text "null".
        String targetGuid = bundle.containsKey("targetGuid") ? bundle.getString("targetGuid") :
                "null";
        // -1 when no message id is passed; ticketId defaults to a real null, and
        // shouldUpdateSatisfactionTime defaults to true.
        int messageId = bundle.containsKey("messageId") ? bundle.getInt("messageId") : -1;
        String ticketId = bundle.containsKey("ticketId") ? bundle.getString("ticketId") : null;
        boolean shouldUpdateSatisfactionTime = bundle.containsKey("shouldUpdateSatisfactionTime")
                ?
                bundle.getBoolean("shouldUpdateSatisfactionTime") : true;
        return new TicketsFragmentArgs(notificationId, notificationType, targetGuid, messageId,
                ticketId, shouldUpdateSatisfactionTime);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is used rather than instanceof, so an instance of a subclass never equals this
        // one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TicketsFragmentArgs ticketsFragmentArgs = (TicketsFragmentArgs) obj;
        if (notificationId != null ? !notificationId
                .equals(ticketsFragmentArgs.notificationId) : ticketsFragmentArgs
                .notificationId != null) {
            return false;
        }
        if (!notificationType.equals(ticketsFragmentArgs.notificationType)) {
            return false;
        }
        if (targetGuid != null ? !targetGuid.equals(ticketsFragmentArgs.targetGuid)
                : ticketsFragmentArgs.targetGuid != null) {
            return false;
        }
        if (messageId != ticketsFragmentArgs.messageId) {
            return false;
        }
        if (ticketId != null ? !ticketId.equals(ticketsFragmentArgs.ticketId) : ticketsFragmentArgs
                .ticketId != null) {
            return false;
        }
        return shouldUpdateSatisfactionTime == ticketsFragmentArgs.shouldUpdateSatisfactionTime;
    }

    @Override
    public int hashCode() {
        int i;
        int result = notificationId != null ? notificationId.hashCode() : 0;
        int result2 = result * 31;
        int i2 = this.notificationType.hashCode();
        // Uses the multiplier 31, with null strings counted as 0; the boolean adds 1231 or 1237,
        // as Boolean.hashCode does.
        int result3 = ((result2 + i2) * 31) + (targetGuid != null ? targetGuid.hashCode() : 0);
        int result4 = ((result3 * 31) + this.messageId) * 31;
        // Both branches apply one formula, using the ticketId hash or 0: with ticketId null and
        // the flag true, the last step is result4 * 31 + 1231.
        if (this.ticketId != null) {
            i = this.ticketId.hashCode();
            return ((result4 + i) * 31) + (this.shouldUpdateSatisfactionTime ? 1231 : 1237);
        }

        i = 0;
        return ((result4 + i) * 31) + (this.shouldUpdateSatisfactionTime ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "TicketsFragmentArgs(notificationId=" + notificationId + ", notificationType=" + notificationType + ", targetGuid=" + targetGuid + ", messageId=" + messageId + ", ticketId=" + ticketId + ", shouldUpdateSatisfactionTime=" + shouldUpdateSatisfactionTime + ")";
    }
}

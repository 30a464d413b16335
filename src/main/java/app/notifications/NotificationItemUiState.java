/*
 * Holds the display data for one notification row and gives it value semantics: equals, hashCode
 * and toString each cover all nine fields in declaration order. Seven fields are fixed at
 * construction, while isNew and selected can be reassigned later. Both of those feed equals and
 * hashCode, so changing them on an instance that is already stored in a hash-based collection, or
 * compared against an earlier copy, changes how that instance matches.
 */
package app.notifications;

import kotlin.jvm.internal.Intrinsics;

import notifications.NotificationType;

public final class NotificationItemUiState {
    public final int id;
    public final String description;
    public final String targetGuid;
    public final int notificationIcon;
    public final Long date;
    public final String time;
    /**
     * Boxed, so it has three states; in equals a null matches only another null, and in hashCode a
     * null adds 0.
     */
    public Boolean isNew;
    /**
     * Reassigned in place to mark the row as picked, yet it still takes part in equals and
     * hashCode like the final fields.
     */
    public boolean selected;
    public final NotificationType notificationType;

    public NotificationItemUiState(int id, String description, String targetGuid, int notificationIcon, Long date, String time, Boolean isNew, boolean selected, NotificationType notificationType) {
        this.id = id;
        this.description = description;
        this.targetGuid = targetGuid;
        this.notificationIcon = notificationIcon;
        this.date = date;
        this.time = time;
        this.isNew = isNew;
        this.selected = selected;
        this.notificationType = notificationType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NotificationItemUiState)) return false;
        NotificationItemUiState other = (NotificationItemUiState) obj;
        if (this.id != other.id) return false;
        // Object fields go through a null-tolerant equality check, so two null descriptions count
        // as equal on this field.
        if (!Intrinsics.areEqual(description, other.description)) return false;
        if (!Intrinsics.areEqual(targetGuid, other.targetGuid)) return false;
        if (notificationIcon != other.notificationIcon) return false;
        if (!Intrinsics.areEqual(date, other.date)) return false;
        if (!Intrinsics.areEqual(time, other.time)) return false;
        if (!Intrinsics.areEqual(isNew, other.isNew)) return false;
        if (selected != other.selected) return false;
        // notificationType is compared by reference, not with equals.
        return notificationType == other.notificationType;
    }

    @Override
    public int hashCode() {
        // This is the usual multiply-by-31 fold in field order, with each null object adding 0.
        // For id 5 and a null description, the running value is 5, then 31*5+0 = 155 after the
        // next step. selected adds 1231 for true or 1237 for false, the same values
        // Boolean.hashCode uses.
        int result = id;
        result = 31 * result + (description == null ? 0 : description.hashCode());
        result = 31 * result + (targetGuid == null ? 0 : targetGuid.hashCode());
        result = 31 * result + notificationIcon;
        result = 31 * result + (date == null ? 0 : date.hashCode());
        result = 31 * result + time.hashCode();
        result = 31 * result + (isNew == null ? 0 : isNew.hashCode());
        result = 31 * result + (selected ? 1231 : 1237);
        result = 31 * result + (notificationType == null ? 0 : notificationType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order, and a null field appears as the
        // text null.
        StringBuilder sb = new StringBuilder();
        sb.append("NotificationItemUiState(id=");
        sb.append(id);
        sb.append(", description=");
        sb.append(description);
        sb.append(", targetGuid=");
        sb.append(targetGuid);
        sb.append(", notificationIcon=");
        sb.append(notificationIcon);
        sb.append(", date=");
        sb.append(date);
        sb.append(", time=");
        sb.append(time);
        sb.append(", isNew=");
        sb.append(isNew);
        sb.append(", selected=");
        sb.append(selected);
        sb.append(", notificationType=");
        sb.append(notificationType);
        sb.append(")");
        return sb.toString();
    }
}

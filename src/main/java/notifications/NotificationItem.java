/*
 * Converts one notification API model into the app's item. The id, description, target GUID and
 * new flag are copied as given, the numeric type becomes a NotificationType, and the date string
 * is passed with its pattern to e_2.z.
 */
package notifications;

import com.jaltetec.didgah.customerportal.data.api.model.notification.NotificationApiModel;

import app.common.ValueProvider;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationItem {
    public final Long date;
    public final String description;
    public final Integer id;
    public final Boolean isNew;
    public final String targetGuid;
    public final NotificationType type;

    public NotificationItem(final NotificationApiModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        final Integer valueOf = model.getId();
        final Integer notificationType = model.getNotificationType();
        // Look up the type whose value matches the reported notification type
        NotificationType create = null;
        for (NotificationType candidate : NotificationType.values()) {
            if (candidate instanceof ValueProvider && Intrinsics.areEqual(candidate.getValue(), notificationType)) {
                create = candidate;
                break;
            }
        }
        final String description = model.getDescription();
        final String targetGuid = model.getTargetGuid();
        final Long date = com.bumptech.glide.e_2.z(model.getDate(), "yyyy-MM-dd' 'HH:mm:ss");
        final Boolean isNew = model.getIsNew();
        this.id = valueOf;
        this.type = create;
        this.description = description;
        this.targetGuid = targetGuid;
        this.date = date;
        this.isNew = isNew;
    }
}

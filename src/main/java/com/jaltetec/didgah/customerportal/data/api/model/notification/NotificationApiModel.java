/*
 * Immutable holder for one notification as received from the API; every field is set once in the
 * constructor and read back through getters.
 */
package com.jaltetec.didgah.customerportal.data.api.model.notification;

public final class NotificationApiModel {

    /**
     * Id and IsNew are boxed and may be null, while NotificationType is a primitive int and always
     * has a value, 0 if not set otherwise.
     */
    private final Integer Id;
    private final int NotificationType;
    private final String Description;
    private final String TargetGuid;
    /**
     * The date stays the raw string passed in; nothing here parses or checks its format.
     */
    private final String Date;
    private final Boolean IsNew;

    public NotificationApiModel(Integer id, int notificationType, String description, String targetGuid, String date, Boolean isNew) {

        this.Id = id;
        this.NotificationType = notificationType;
        this.Description = description;
        this.TargetGuid = targetGuid;
        this.Date = date;
        this.IsNew = isNew;
    }

    public final String getDate() {
        return Date;
    }

    public final String getDescription() {
        return Description;
    }

    public final Integer getId() {
        return Id;
    }

    public final Boolean getIsNew() {
        return IsNew;
    }

    public final int getNotificationType() {
        return NotificationType;
    }

    public final String getTargetGuid() {
        return TargetGuid;
    }


}

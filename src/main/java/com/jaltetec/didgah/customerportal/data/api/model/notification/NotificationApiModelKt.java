/*
 * Converts a NotificationApiModel into a NotificationItem by passing the whole model to its
 * constructor; a null model yields null rather than an empty item.
 */
package com.jaltetec.didgah.customerportal.data.api.model.notification;

import notifications.NotificationItem;

public final class NotificationApiModelKt {

    public static final NotificationItem get(NotificationApiModel notificationApiModel) {

        NotificationItem notificationItem;

        if (notificationApiModel == null) {
            notificationItem = null;
        } else {
            NotificationItem item = new NotificationItem(notificationApiModel);
            notificationItem = item;
        }
        return notificationItem;
    }


}

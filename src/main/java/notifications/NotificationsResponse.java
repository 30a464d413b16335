/*
 * Converts a notifications page response: every API item becomes a NotificationItem, count and
 * range go through their converters, and the last-time string is kept as given. The result is
 * compared by value across these four fields.
 */
package notifications;

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModelKt;
import com.jaltetec.didgah.customerportal.data.api.model.notification.NotificationApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.notification.NotificationsResponseApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.RangeApiModelKt;

import app.model.condition.CountState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.ticket2.SerializableMarker;

public final class NotificationsResponse {
    public final CountState count;
    public final ArrayList<NotificationItem> notifications;
    public final String lastTime;
    public final SerializableMarker range;

    public NotificationsResponse(final NotificationsResponseApiModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        final String notificationsLastTime = model.getNotificationsLastTime();
        final List<NotificationApiModel> notificationsList = model.getNotificationsList();
        final ArrayList<NotificationItem> arrayList;
        // A missing list stays null instead of becoming empty, so callers must tell no list from
        // an empty page; an empty list gives an empty ArrayList.
        if (notificationsList != null) {
            final Iterable<NotificationApiModel> iterable = notificationsList;
            // Presized to the list's length, or 10 if the Iterable is not a Collection.
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object next : iterable) {
                final NotificationApiModel notificationApiModel = (NotificationApiModel) next;
                arrayList.add(new NotificationItem(notificationApiModel));
            }
        } else {
            arrayList = null;
        }
        // count and range are converted even when the notification list is null.
        final CountState countState = CountApiModelKt.get(model.getCount());
        final SerializableMarker rangeState = RangeApiModelKt.get(model.getRange());
        this.lastTime = notificationsLastTime;
        this.notifications = arrayList;
        this.count = countState;
        this.range = rangeState;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationsResponse)) {
            return false;
        }
        final NotificationsResponse notificationsResponse = (NotificationsResponse) obj;
        if (!Intrinsics.areEqual(this.lastTime, notificationsResponse.lastTime)) {
            return false;
        }
        // List equality compares NotificationItem with equals, which it does not override, so two
        // responses built separately from the same model differ unless both lists are null or
        // empty.
        if (!Intrinsics.areEqual(this.notifications, notificationsResponse.notifications)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.count, notificationsResponse.count)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.range, notificationsResponse.range)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final String lastTime = this.lastTime;
        // Each field hashes to 0 when null and is folded in with factor 31, in the same order that
        // equals checks them.
        int hashCode = (lastTime == null ? 0 : lastTime.hashCode()) * 31;
        final ArrayList<NotificationItem> notifications = this.notifications;
        int hashCode2 = (hashCode + (notifications == null ? 0 : notifications.hashCode())) * 31;
        final int hashCode3 = hashCode2 + (this.count == null ? 0 : count.hashCode());
        final SerializableMarker serializableMarker = this.range;
        return hashCode3 * 31 + (serializableMarker != null ? serializableMarker.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels lastTime as notificationsLastTime, the name of the model's getter.
        return "NotificationsResponse(notificationsLastTime=" + this.lastTime + ", notifications=" + notifications + ", count=" + count + ", range=" + this.range + ")";
    }
}

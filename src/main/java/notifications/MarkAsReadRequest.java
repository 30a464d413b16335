/*
 * Builds the API body for marking notifications read: the target GUID, the notification types
 * turned into their integer codes, and the timestamp passed through e_2.A.
 */
package notifications;

import app.api.ApiRequest;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.notification.MarkAsReadRequestApiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class MarkAsReadRequest extends ApiRequest {

    public final String targetGuid;
    public final Long timestamp;
    public final List<NotificationType> notificationIds;

    public MarkAsReadRequest(final String targetGuid, final Long timestamp, final List<NotificationType> notificationIds) {
        // Passes 0 to ApiRequest. targetGuid must not be null, while the timestamp and the type
        // list are stored as given.
        super(0);
        Intrinsics.checkNotNullParameter(targetGuid, "targetGuid");
        this.targetGuid = targetGuid;
        this.timestamp = timestamp;
        this.notificationIds = notificationIds;
    }

    @Override
    public final BasePostRequestApiModel createModel() {
        final List<NotificationType> list = this.notificationIds;
        // Sized to the list's length, or 10 if it is not a Collection; for example [NEW_COMMENT,
        // POLL] becomes [1, 8].
        final ArrayList<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (NotificationType notificationType : list) {
            final Integer value = notificationType.getValue();
            arrayList.add(value);
        }
        final Long timestamp = this.timestamp;
        return new MarkAsReadRequestApiModel(this.targetGuid, arrayList, com.bumptech.glide.e_2.A(timestamp));
    }
}

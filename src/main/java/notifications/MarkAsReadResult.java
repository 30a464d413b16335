/*
 * Turns a mark-as-read response into the list of read notification ids, taken as returned, and a
 * CountState converted from the response's count model. Nothing is checked beyond the response
 * itself being non-null.
 */
package notifications;

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModelKt;
import com.jaltetec.didgah.customerportal.data.api.model.notification.MarkAsReadResponseApiModel;

import app.model.condition.CountState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MarkAsReadResult {
    public final CountState count;
    public final List<Integer> readNotifications;

    public MarkAsReadResult(final MarkAsReadResponseApiModel markAsReadResponseApiModel) {
        Intrinsics.checkNotNullParameter(markAsReadResponseApiModel, "markAsReadResponseApiModel");
        final List<Integer> list = markAsReadResponseApiModel.getReadNotifications();
        final CountState countState = CountApiModelKt.get(markAsReadResponseApiModel.getCount());
        this.readNotifications = list;
        this.count = countState;
    }
}

/*
 * Converts a MessageItemsApiModel into a list of MessageItem objects, one per API item and in the
 * same order, plus a CountState built by CountApiModelKt.get.
 */
package data.message;

import app.model.condition.CountState;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModelKt;
import com.jaltetec.didgah.customerportal.data.api.model.message.MessageItemApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.message.MessageItemsApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.RangeApiModelKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MessageItemsModel {
    public final ArrayList messages;
    public final CountState count;

    public MessageItemsModel(MessageItemsApiModel model) {
        // Throws if model is null.
        Intrinsics.checkNotNullParameter(model, "model");

        List<MessageItemApiModel> messagesList = model.getMessagesList();
        ArrayList messages;
        // A null API list stays null instead of becoming empty, so readers must check messages for
        // null.
        if (messagesList != null) {
            // collectionSizeOrDefault returns the list's size, so the ArrayList is created at its
            // final capacity.
            messages = new ArrayList(CollectionsKt.collectionSizeOrDefault(messagesList, 10));
            for (MessageItemApiModel item : messagesList) {
                messages.add(new MessageItem(item));
            }
        } else {
            messages = null;
        }

        model.getMessagesLastTime();
        CountState count = CountApiModelKt.get(model.getCount());
        RangeApiModelKt.get(model.getRange());

        this.messages = messages;
        this.count = count;
    }
}

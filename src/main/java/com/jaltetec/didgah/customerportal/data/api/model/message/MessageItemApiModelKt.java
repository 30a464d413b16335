/*
 * Wraps a MessageItemApiModel in a new MessageItem, passing the whole model to its constructor,
 * and returns null when the model is null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.message;

import data.message.MessageItem;

public final class MessageItemApiModelKt {

    public static final MessageItem get(MessageItemApiModel messageItemApiModel) {

        MessageItem messageItem;

        if (messageItemApiModel == null) {
            messageItem = null;
        } else {
            MessageItem item = new MessageItem(messageItemApiModel);
            messageItem = item;
        }
        return messageItem;
    }


}

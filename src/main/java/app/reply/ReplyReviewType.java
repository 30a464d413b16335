/*
 * Lists the two reply review kinds with the integer codes that reply models are matched against:
 * LIKE is 1 and DISLIKE is 2, both returned by getValue.
 */
package app.reply;

import app.common.ValueProvider;

import kotlin.enums.EnumEntries;

public enum ReplyReviewType implements ValueProvider {
    LIKE(1),
    DISLIKE(2);

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int _value;

    ReplyReviewType(int value) {
        _value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public Integer getValue() {
        return _value;
    }
}

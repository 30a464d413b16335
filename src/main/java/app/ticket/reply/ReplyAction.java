/*
 * Lists the actions a reply's options dialog can offer; getEntries returns one list built once
 * from values().
 */
package app.ticket.reply;

public enum ReplyAction {

    COPY,
    RESEND,
    DELETE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}

package app.ticket.reply;

/**
 * These are the options a reply's dialog can offer. ReplyOptionsLambda decides which apply.
 */
public enum ReplyAction {

    COPY,
    RESEND,
    DELETE;

    private static final uf.EnumEntryList $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static uf.EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

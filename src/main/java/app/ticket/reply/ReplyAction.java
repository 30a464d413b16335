package app.ticket.reply;

/**
 * These are the options a reply's dialog can offer. ReplyOptionsLambda decides which apply.
 */
public enum ReplyAction {

    COPY,
    RESEND,
    DELETE;

    private static final uf.EnumEntryList $ENTRIES = com.bumptech.glide.d_2.r(values());

    public static uf.EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

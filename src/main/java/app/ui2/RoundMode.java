package app.ui2;

public enum RoundMode {
    NONE,
    FLOOR,
    ROUND,
    CEIL;

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final uf.a_2 $ENTRIES = com.bumptech.glide.d_2.r(values());

    public static uf.a_2 getEntries() {
        return $ENTRIES;
    }
}

package app.course.ui;

public enum JoinStatus {

    JOINED,
    NOT_JOINED,
    LOADING;

    /**
     * Built once from values() at class load, in declaration order: JOINED, NOT_JOINED, LOADING.
     */
    private static final uf.a_2 $ENTRIES = com.bumptech.glide.d_2.r(values());

    public static uf.a_2 getEntries() {
        return $ENTRIES;
    }
}

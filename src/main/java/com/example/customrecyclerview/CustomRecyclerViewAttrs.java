/*
 * Holds the styleable attribute ids for the custom recycler view together with the index of each
 * id in that array. Code that reads a TypedArray obtained with the CustomRecyclerView array uses
 * these index constants to reach each attribute. The array is ordered alphabetically by attribute
 * name, and each index constant equals its attribute's position. For example, shimmerCount is the
 * ninth entry, so CustomRecyclerView_shimmerCount is 8. Adding, removing or reordering an
 * attribute means renumbering every constant after it, or reads will pick up the wrong attribute.
 */
package com.example.customrecyclerview;

public abstract class CustomRecyclerViewAttrs {
    /**
     * The entry order must match the index constants below exactly, since lookups go by position
     * and not by id.
     */
    public static final int[] CustomRecyclerView = {com.jaltetec.didgah.didgahfile.R.attr.bottomMarginHeight, com.jaltetec.didgah.didgahfile.R.attr.elevateHeader, com.jaltetec.didgah.didgahfile.R.attr.emptyViewIcon, com.jaltetec.didgah.didgahfile.R.attr.emptyViewLayout, com.jaltetec.didgah.didgahfile.R.attr.emptyViewText, com.jaltetec.didgah.didgahfile.R.attr.endlessEnabled, com.jaltetec.didgah.didgahfile.R.attr.errorViewLayout, com.jaltetec.didgah.didgahfile.R.attr.reverseLayout, com.jaltetec.didgah.didgahfile.R.attr.shimmerCount, com.jaltetec.didgah.didgahfile.R.attr.shimmerLayout, com.jaltetec.didgah.didgahfile.R.attr.shimmerLayoutType, com.jaltetec.didgah.didgahfile.R.attr.showBottomMargin, com.jaltetec.didgah.didgahfile.R.attr.showDivider, com.jaltetec.didgah.didgahfile.R.attr.showHeaderAndFooter, com.jaltetec.didgah.didgahfile.R.attr.stickyEnabled, com.jaltetec.didgah.didgahfile.R.attr.swipeEnabled, com.jaltetec.didgah.didgahfile.R.attr.swipeToRefreshEnabled};
    public static final int CustomRecyclerView_bottomMarginHeight = 0;
    public static final int CustomRecyclerView_elevateHeader = 1;
    public static final int CustomRecyclerView_emptyViewIcon = 2;
    public static final int CustomRecyclerView_emptyViewLayout = 3;
    public static final int CustomRecyclerView_emptyViewText = 4;
    public static final int CustomRecyclerView_endlessEnabled = 5;
    public static final int CustomRecyclerView_errorViewLayout = 6;
    public static final int CustomRecyclerView_reverseLayout = 7;
    public static final int CustomRecyclerView_shimmerCount = 8;
    public static final int CustomRecyclerView_shimmerLayout = 9;
    public static final int CustomRecyclerView_shimmerLayoutType = 10;
    public static final int CustomRecyclerView_showBottomMargin = 11;
    public static final int CustomRecyclerView_showDivider = 12;
    public static final int CustomRecyclerView_showHeaderAndFooter = 13;
    public static final int CustomRecyclerView_stickyEnabled = 14;
    public static final int CustomRecyclerView_swipeEnabled = 15;
    public static final int CustomRecyclerView_swipeToRefreshEnabled = 16;
}

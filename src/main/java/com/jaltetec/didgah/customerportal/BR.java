package com.jaltetec.didgah.customerportal;

/** Ids of the data-binding variables, one per variable name, as the data-binding compiler numbers them. */
public class BR {
    public static final int _all = 0;
    public static final int hasError = 1;
    public static final int item = 2;
    public static final int itemModel = 3;
    public static final int listModel = 4;
    public static final int messageItem = 5;
    public static final int model = 6;
    public static final int notificationItem = 7;
    public static final int position = 8;
    public static final int selectedPosition = 9;
    public static final int sortViewModel = 10;
    public static final int state = 11;
    public static final int stateModel = 12;
    public static final int viewModel = 13;
}

/*
 * Holds attribute resource ids as named int constants, so other code can refer to an attribute by
 * name rather than by raw number. Because each is a static final int, its value is copied into any
 * code that reads it at compile time, so a changed number here takes effect only after that code
 * is rebuilt. Being abstract, the class can't be instantiated itself, and its constants are read
 * through the class.
 */
package app.ids;

/**
 * Attribute resource ids.
 */
public abstract class AttrIds {
    public static final int alpha = 2130968629;
    public static final int coordinatorLayoutStyle = 2130968921;
    public static final int font = 2130969127;
    public static final int fontProviderAuthority = 2130969129;
    public static final int fontProviderCerts = 2130969130;
    public static final int fontProviderFetchStrategy = 2130969131;
    public static final int fontProviderFetchTimeout = 2130969132;
    public static final int fontProviderPackage = 2130969133;
    public static final int fontProviderQuery = 2130969134;
    public static final int fontStyle = 2130969136;
    public static final int fontVariationSettings = 2130969137;
    public static final int fontWeight = 2130969138;
    public static final int keylines = 2130969242;
    public static final int layout_anchor = 2130969255;
    public static final int layout_anchorGravity = 2130969256;
    public static final int layout_behavior = 2130969257;
    public static final int layout_dodgeInsetEdges = 2130969306;
    public static final int layout_insetEdge = 2130969316;
    public static final int layout_keyline = 2130969317;
    public static final int statusBarBackground = 2130969720;
    public static final int ttcIndex = 2130969935;
}

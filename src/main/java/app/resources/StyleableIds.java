/*
 * Holds attribute id arrays for two styleable views, plus index constants that pick entries from
 * those arrays.
 */
package app.resources;

public abstract class StyleableIds {
    public static final int[] LoadingImageView;
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int[] SignInButton;
    public static final int SignInButton_buttonSize;
    public static final int SignInButton_colorScheme;
    public static final int SignInButton_scopeUris = 2;

    static {
        SignInButton_buttonSize = 0;
        SignInButton_colorScheme = 1;
        // The index constants point into these arrays, so SignInButton_scopeUris = 2 selects the
        // third SignInButton entry.
        LoadingImageView = new int[]{2130968798, 2130969185, 2130969186};
        SignInButton = new int[]{2130968736, 2130968873, 2130969599};
    }
}

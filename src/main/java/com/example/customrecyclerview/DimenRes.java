/*
 * Holds named int dimension constants as compile-time finals; Java inlines such values into any
 * class that reads them, so readers must be recompiled when a value changes.
 */
package com.example.customrecyclerview;

public abstract class DimenRes {
	
	public static final int custom_recycler_view__empty_view_icon_margin = 2131165280;
	public static final int custom_recycler_view__empty_view_icon_size = 2131165281;
	public static final int default_bottom_margin_height = 2131165283;
	public static final int default_elevation = 2131165284;
	public static final int mcab_default_content_inset = 2131165783;
	public static final int mcab_toolbar_elevation = 2131165784;
	public static final int row_item_margin_horizontal = 2131166007;
}

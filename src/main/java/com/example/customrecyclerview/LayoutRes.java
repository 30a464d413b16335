/*
 * Names int layout constants. FooterLoadStateAdapter inflates list_item_footer for its single
 * footer row, and FooterViewHolder then expects that layout to contain the three list_item_footer
 * views named in IdRes. Values are inlined into readers at compile time.
 */
package com.example.customrecyclerview;

public abstract class LayoutRes {
	public static final int default_error_layout = 2131558436;
	public static final int default_progress_layout = 2131558437;
	public static final int list_item_footer = 2131558482;
	public static final int retry_button_layout = 2131558577;
	public static final int shimer_layout_three_lines = 2131558581;
	public static final int shimer_layout_three_lines_canonical = 2131558582;
	public static final int shimer_layout_three_lines_with_divider = 2131558583;
	public static final int shimer_layout_two_lines = 2131558584;
	public static final int shimer_layout_two_lines_canonical = 2131558585;
	public static final int shimer_layout_two_lines_with_divider = 2131558586;
	public static final int shimmer_layout_three_lines_base = 2131558588;
	public static final int shimmer_layout_three_lines_without_avatar = 2131558589;
	public static final int shimmer_layout_two_lines_base = 2131558590;
}

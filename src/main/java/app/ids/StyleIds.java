/*
 * Holds style resource ids as named int constants. Like any static final int, each value is
 * inlined into the code that reads it, so a changed id needs that code rebuilt too.
 */
package app.ids;

public abstract class StyleIds {
    public static final int TextAppearance_Compat_Notification = 2132083190;
    public static final int TextAppearance_Compat_Notification_Info = 2132083191;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132083193;
    public static final int TextAppearance_Compat_Notification_Time = 2132083196;
    public static final int TextAppearance_Compat_Notification_Title = 2132083198;
    public static final int Widget_Compat_NotificationActionContainer = 2132083565;
    public static final int Widget_Compat_NotificationActionText = 2132083566;
    public static final int Widget_Support_CoordinatorLayout = 2132083875;
}

package app.files;

import kotlin.reflect.KProperty;

/**
 * A property of the add-file sheet held outside the fragment, of the caller's kind: r is its current value; s runs after
 * a change with the old and new values (nothing by default).
 */
public class ActionSheetProperty {
    public final int kind;
    public Object r;

    public ActionSheetProperty(int kind, Object initialValue) {
        this.kind = kind;
        this.r = initialValue;
    }

    public void s(KProperty property, Object oldValue, Object newValue) {
    }
}

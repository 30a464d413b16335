/*
 * Passes both constructor arguments straight to ActionSheetProperty and adds nothing.
 */
package app.files;

import app.files.ActionSheetProperty;

public final class ValueDelegate extends ActionSheetProperty {
    public ValueDelegate(int i, Object obj) {
        super(i, obj);
    }
}

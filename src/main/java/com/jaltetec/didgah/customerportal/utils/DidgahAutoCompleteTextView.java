/*
 * Auto-complete text field that hides the soft keyboard whenever it gains focus and keeps a
 * selected item position that callers get and set; -1 means no selection.
 */
package com.jaltetec.didgah.customerportal.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.ui2.UiHelpersKt;

public final class DidgahAutoCompleteTextView extends MaterialAutoCompleteTextView {

    /**
     * Starts at -1; the setter stores any int without a range check, and nothing in this class
     * updates it on its own.
     */
    public int selectedPosition = -1;

    public DidgahAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final int getSelectedItemPosition() {
        return this.selectedPosition;
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Only gaining focus hides the keyboard; losing focus leaves it as it is.
        if (gainFocus) {
            UiHelpersKt.hideKeyboard(this);
        }
    }

    public final void setSelectedItemPosition(int i) {
        this.selectedPosition = i;
    }
}

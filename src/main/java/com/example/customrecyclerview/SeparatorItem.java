/*
 * List item that marks a separator carrying one data value. It compares and hashes by that value,
 * null-safe, in the same way as ItemData. Because of the class check, a separator and an item
 * wrapping the same value are never equal.
 */
package com.example.customrecyclerview;

import kotlin.jvm.internal.Intrinsics;

public final class SeparatorItem extends ListItem {
    public final Object data;

    public SeparatorItem(Object data) {
        this.data= data;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof SeparatorItem)) return false;
        // The class check above keeps a separator from ever matching an ItemData that holds the
        // same value.
        SeparatorItem o= (SeparatorItem) other;
        if(!Intrinsics.areEqual(data, o.data))
            return false;
        return true;
    }

    public int hashCode() {
        return data == null ? 0 : data.hashCode();
    }

    public String toString() {
        return "Separator(data=" + data + ')';
    }
}

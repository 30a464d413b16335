/*
 * List item that wraps one data value. Two items are equal when their values are equal, with null
 * values allowed and matching each other. A null value hashes to 0.
 */
package com.example.customrecyclerview;

import kotlin.jvm.internal.Intrinsics;

public final class ItemData extends ListItem {
    public final Object data;

    public ItemData(Object data) {
        this.data= data;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ItemData)) return false;
        ItemData o= (ItemData) other;
        // Compares the wrapped values in a null-safe way, so two items that both wrap null are
        // equal.
        if(!Intrinsics.areEqual(data, o.data))
            return false;
        return true;
    }

    public int hashCode() {
        return data == null ? 0 : data.hashCode();
    }

    public String toString() {
        return "Item(data=" + data + ')';
    }
}

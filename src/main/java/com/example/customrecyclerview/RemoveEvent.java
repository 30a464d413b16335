/*
 * List event asking for an entity to be removed. Its equality and hash are null-safe, so events
 * that both hold null are equal and hash to 0.
 */
package com.example.customrecyclerview;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveEvent extends ListEvent {
    public final Object sampleEntity;

    public RemoveEvent(Object sampleEntity) {
        this.sampleEntity= sampleEntity;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof RemoveEvent)) return false;
        RemoveEvent o= (RemoveEvent) other;
        // Null-safe comparison: two events holding null entities compare equal.
        if(!Intrinsics.areEqual(sampleEntity, o.sampleEntity))
            return false;
        return true;
    }

    public int hashCode() {
        return sampleEntity == null ? 0 : sampleEntity.hashCode();
    }

    public String toString() {
        return "Remove(sampleEntity=" + sampleEntity + ')';
    }
}

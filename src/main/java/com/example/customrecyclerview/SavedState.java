/*
 * Saves the recycler view's own state flag on top of the parent view's saved state.
 */
package com.example.customrecyclerview;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries the scroll-after-refresh flag across state restore, stored as 1 or 0 so it can be written with
 * writeInt.
 */
final class SavedState extends View.BaseSavedState {
    public final int scrollAfterRefresh;
    
    public SavedState(Parcelable superState, boolean scrollAfterRefresh) {
        super(superState);
        this.scrollAfterRefresh = scrollAfterRefresh ? 1 : 0;
    }
    
    /**
     * Used by CREATOR when restoring. The superclass reads its part of the parcel first, then the
     * flag is read.
     */
    SavedState(Parcel in) {
        super(in);
        this.scrollAfterRefresh = in.readInt();
    }

    /**
     * The platform needs this CREATOR field to rebuild the state from a parcel.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        super.writeToParcel(out, flags);
        // Written after the superclass data, matching the read order in the parcel constructor.
        // Changing the order on only one side would read the wrong value.
        out.writeInt(scrollAfterRefresh);
    }
}

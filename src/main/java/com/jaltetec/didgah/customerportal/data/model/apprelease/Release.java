/*
 * Parcelable record of one release: a version number, an optional release date, and two lists of
 * change-set strings. It is written to a parcel in field order, with a presence flag in front of
 * the date.
 */
package com.jaltetec.didgah.customerportal.data.model.apprelease;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

import app.binding2.ReleaseParcelCreators;

public final class Release implements Parcelable {

    public Release(final int versionNumber, final Long releaseDate,
                   final List<String> changeSetFA, final List<String> changeSetEN) {
        this.versionNumber = versionNumber;
        this.releaseDate = releaseDate;
        this.changeSetFA = changeSetFA;
        this.changeSetEN = changeSetEN;
    }

    // Shared creator; index 21 builds a Release
    public final static Parcelable.Creator<Release> CREATOR =
            new ReleaseParcelCreators(21);

    public final int versionNumber;
    /**
     * Boxed so that the date can be absent. writeToParcel then writes only a 0 flag for it.
     */
    public final Long releaseDate;

    public final List<String> changeSetFA;
    public final List<String> changeSetEN;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The int goes first, then a 0/1 flag followed by the date only when it is present, then
        // the two string lists. For example, version 5 with no date writes 5, 0, and then the
        // lists. The reader must mirror this order.
        dest.writeInt(this.versionNumber);

        if (this.releaseDate == null) dest.writeInt(0);
        else {
            dest.writeInt(1);
            dest.writeLong(this.releaseDate);
        }

        dest.writeStringList(this.changeSetFA);
        dest.writeStringList(this.changeSetEN);
    }
}

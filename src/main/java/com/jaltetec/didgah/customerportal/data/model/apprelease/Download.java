/*
 * Value type for a download entry: a URL and two provider labels. It has field-by-field equality
 * and hashing, a readable toString, and a parcel form made of three strings written in field
 * order.
 */
package com.jaltetec.didgah.customerportal.data.model.apprelease;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import app.binding2.ReleaseParcelCreators;

public final class Download implements Parcelable {
    public Download(final String url, final String providerFA, final String providerEN) {
        this.url = url;
        this.providerFA = providerFA;
        this.providerEN = providerEN;
    }

    // Shared creator; index 20 builds a Download
    public final static Creator<Download> CREATOR =
            new ReleaseParcelCreators(20);

    public final String url;

    public final String providerFA;
    public final String providerEN;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        // All three fields are compared with Objects.equals, so a field that is null in both
        // objects counts as equal, and a null argument fails the instanceof check.
        if (this == o) return true;
        if (!(o instanceof Download)) return false;

        final String _url = ((Download) o).url;
        if (!Objects.equals(this.url, _url)) return false;

        final String _providerFA = ((Download) o).providerFA;
        if (!Objects.equals(this.providerFA, _providerFA)) return false;

        final String _providerEN = ((Download) o).providerEN;
        return Objects.equals(this.providerEN, _providerEN);
    }

    @NonNull
    @Override
    public String toString() {
        return "Download(url=" + this.url +
                ", providerFA=" + this.providerFA +
                ", providerEN=" + this.providerEN + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields with a multiplier of 31, and null fields contribute 0. This keeps
        // the hash consistent with equals over the same three fields. For example, a Download with
        // all fields null hashes to 0.
        int result = this.url == null ? 0 : this.url.hashCode();
        result = (result * 31) + (this.providerFA == null ? 0 : this.providerFA.hashCode());
        result = (result * 31) + (this.providerEN == null ? 0 : this.providerEN.hashCode());
        return result;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Written in the order url, providerFA, providerEN, with no presence flags. Reading must
        // follow the same order.
        dest.writeString(this.url);
        dest.writeString(this.providerFA);
        dest.writeString(this.providerEN);
    }
}

/*
 * Holds app-release information (two titles, two descriptions, a minimum forced-update version,
 * and lists of releases and downloads) and carries it across Android parcels. One constructor
 * takes the values directly. The other converts an AppReleaseApiModel, building Release and
 * Download objects from the nested API lists in their original order. writeToParcel writes the
 * four strings first, then the optional version, then each list behind a presence flag and a size.
 * It hands each element to that element's own writeToParcel.
 */
package com.jaltetec.didgah.customerportal.data.model.apprelease;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.bumptech.glide.e_2;
import com.jaltetec.didgah.customerportal.data.api.model.apprelease.AppReleaseApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.apprelease.DownloadApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.apprelease.ReleaseApiModel;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ReleaseParcelCreators;

public final class AppRelease implements Parcelable {
    public AppRelease(final String titleFA, final String titleEN,
                      final String descriptionFA, final String descriptionEN,
                      final Integer minForceUpdateVersion, final ArrayList<Release> releases,
                      final ArrayList<Download> downloads) {
        this.titleFA = titleFA;
        this.titleEN = titleEN;
        this.descriptionFA = descriptionFA;
        this.descriptionEN = descriptionEN;
        this.minForceUpdateVersion = minForceUpdateVersion;
        this.releases = releases;
        this.downloads = downloads;
    }

    /**
     * Null API lists stay null rather than becoming empty lists, so releases and downloads can be
     * null on the result. Callers must check for null before iterating.
     */
    public AppRelease(@NonNull final AppReleaseApiModel appReleaseApiModel) {
        super();
        this.titleFA = appReleaseApiModel.getTitleFA();
        this.titleEN = appReleaseApiModel.getTitleEN();
        this.descriptionFA = appReleaseApiModel.getDescriptionFA();
        this.descriptionEN = appReleaseApiModel.getDescriptionEN();
        this.minForceUpdateVersion = appReleaseApiModel.getMinForceUpdateVersion();

        final List<ReleaseApiModel> releaseApiModels = appReleaseApiModel.getReleases();
        ArrayList<Release> releaseList = null;
        if (releaseApiModels != null) {
            // Presized to the API list so that each API release maps to exactly one Release, in
            // the same order.
            releaseList = new ArrayList<>(releaseApiModels.size());
            for (final ReleaseApiModel releaseApiModel : releaseApiModels) {
                final Integer versionNumber = releaseApiModel.getVersionNumber();
                // A missing version number becomes 0. The release date is whatever e_2.z returns
                // for the raw date and the pattern yyyy-MM-dd, and it is stored as a nullable
                // Long.
                releaseList.add(new Release(versionNumber != null ? versionNumber : 0,
                        e_2.z(releaseApiModel.getReleaseDate(), "yyyy-MM-dd"),
                        releaseApiModel.getChangeSetFA(),
                        releaseApiModel.getChangeSetEN()));
            }
        }
        this.releases = releaseList;

        final List<DownloadApiModel> downloadApiModels = appReleaseApiModel.getDownloads();
        ArrayList<Download> downloadList = null;
        if (downloadApiModels != null) {
            downloadList = new ArrayList<>(downloadApiModels.size());
            for (final DownloadApiModel downloadApiModel : downloadApiModels) {
                // Download fields are copied as they are, with no defaults, so any of them may be
                // null.
                downloadList.add(new Download(downloadApiModel.getUrl(),
                        downloadApiModel.getProviderFA(),
                        downloadApiModel.getProviderEN()));
            }
        }
        this.downloads = downloadList;
    }

    // Shared creator; index 19 builds an AppRelease
    public final static Creator<AppRelease> CREATOR =
            new ReleaseParcelCreators(19);

    public final String titleFA;
    public final String titleEN;

    public final String descriptionFA;
    public final String descriptionEN;

    /**
     * Nullable. writeToParcel marks its absence with a single 0 flag instead of writing a value.
     */
    public final Integer minForceUpdateVersion;

    public final ArrayList<Release> releases;

    public final ArrayList<Download> downloads;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Field order and the 0/1 presence flags form the parcel layout. The CREATOR must read
        // back in exactly this order, or every later field is misread.
        dest.writeString(this.titleFA);
        dest.writeString(this.titleEN);
        dest.writeString(this.descriptionFA);
        dest.writeString(this.descriptionEN);

        if (this.minForceUpdateVersion == null) dest.writeInt(0);
        else {
            dest.writeInt(1);
            dest.writeInt(this.minForceUpdateVersion);
        }

        // A null list writes only 0. A present list writes 1, its size, then each element. For
        // example, two releases give 1, 2, then the first release's fields, then the second's, and
        // an empty list gives 1, 0.
        if (this.releases == null) dest.writeInt(0);
        else {
            dest.writeInt(1);
            dest.writeInt(this.releases.size());
            for (final Release release : this.releases) {
                release.writeToParcel(dest, flags);
            }
        }

        if (this.downloads == null) dest.writeInt(0);
        else {
            dest.writeInt(1);
            dest.writeInt(this.downloads.size());
            for (final Download download : this.downloads) {
                download.writeToParcel(dest, flags);
            }
        }
    }
}

package app.binding2;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease;
import com.jaltetec.didgah.customerportal.data.model.apprelease.Download;
import com.jaltetec.didgah.customerportal.data.model.apprelease.Release;

import java.util.ArrayList;

/**
 * The app's release parcel creators, cases 19 (AppRelease), 20 (Download) and any other id
 * (Release) of the merged ParcelCreators group, whose other cases are library code.
 */
public final class ReleaseParcelCreators implements Parcelable.Creator {
    public final int type;

    public ReleaseParcelCreators(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 19: {
                String titleFa = parcel.readString();
                String titleEn = parcel.readString();
                String descriptionFa = parcel.readString();
                String descriptionEn = parcel.readString();
                Integer minimumVersion = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // A 0 flag means null (not empty); releases are read before downloads.
                ArrayList releases = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    releases = new ArrayList(count);
                    for (int i = 0; i != count; i++) {
                        releases.add(Release.CREATOR.createFromParcel(parcel));
                    }
                }
                ArrayList downloads = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    downloads = new ArrayList(count);
                    for (int i = 0; i != count; i++) {
                        downloads.add(Download.CREATOR.createFromParcel(parcel));
                    }
                }
                return new AppRelease(titleFa, titleEn, descriptionFa, descriptionEn, minimumVersion, releases, downloads);
            }
            case 20:
                return new Download(parcel.readString(), parcel.readString(), parcel.readString());
            default: {
                int versionNumber = parcel.readInt();
                Long releaseDate = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                ArrayList<String> first = parcel.createStringArrayList();
                ArrayList<String> second = parcel.createStringArrayList();
                return new Release(versionNumber, releaseDate, first, second);
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (type) {
            case 19:
                return new AppRelease[n];
            case 20:
                return new Download[n];
            default:
                return new Release[n];
        }
    }
}

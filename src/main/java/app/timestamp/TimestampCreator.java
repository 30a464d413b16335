/*
 * Parcelable creator that rebuilds a Timestamp from a parcel holding a long seconds value followed
 * by an int nanoseconds value.
 */
package app.timestamp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.Timestamp;

public final class TimestampCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
    // The read order must match the order in which the parcel was written.
    return new Timestamp(source.readLong(), source.readInt());
  }

  @Override
  public final Object[] newArray(int size) {
    return new Timestamp[size];
  }
}

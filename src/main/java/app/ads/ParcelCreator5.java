package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link DrmInitData} instances from a {@link Parcel}. */
public final class ParcelCreator5 implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new DrmInitData(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a DrmInitData array so the elements read into it have that type.
    return new DrmInitData[size];
  }
}

/*
 * Parcelable creator that rebuilds a ParcelItem from a Parcel and allocates ParcelItem arrays of
 * the requested size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    return new ParcelItem(in);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelItem[size];
  }
}

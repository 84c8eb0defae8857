package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class ResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readObjectHeader(parcel);
    int versionCode = 0;
    byte[] payload = null;
    int extraValue = 0;
    // Fields may arrive in any order; unknown types are skipped, and missing ones keep their
    // defaults of 0 or null.
    while (parcel.dataPosition() < end) {
      int readHead = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getType(readHead)) {
        case 1: {
          versionCode = ParcelReader.readInt(parcel, readHead);
          break;
        }
        case 2: {
          payload = ParcelReader.readByteArray(parcel, readHead);
          break;
        }
        case 3: {
          extraValue = ParcelReader.readInt(parcel, readHead);
          break;
        }
        default: {
          ParcelReader.skipField(parcel, readHead);
          break;
        }
      }
    }
    // Checks that reading stopped exactly at the object's end.
    ParcelReader.ensureAtEnd(parcel, end);
    return new ParcelableBlob(versionCode, payload, extraValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableBlob[size];
  }
}

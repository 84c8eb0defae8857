/*
 * Rebuilds a ParcelableBlob from a parcel by reading its object header for the end position, then
 * reading fields by id until that end.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    // Absent fields keep defaults of 0 and null.
    int versionCode = 0;
    byte[] payload = null;
    int extraValue = 0;
    while (parcel.dataPosition() < end) {
      int readHead = SafeParcelReader.readHeader(parcel);
      // Fields arrive in any order and are matched by id; a later duplicate id overwrites the
      // earlier value.
      switch (SafeParcelReader.getFieldId(readHead)) {
        case 1: {
          versionCode = SafeParcelReader.readInt(parcel, readHead);
          break;
        }
        case 2: {
          payload = SafeParcelReader.readByteArray(parcel, readHead);
          break;
        }
        case 3: {
          extraValue = SafeParcelReader.readInt(parcel, readHead);
          break;
        }
        default: {
          // Unknown ids are skipped instead of failing the read.
          SafeParcelReader.skipField(parcel, readHead);
          break;
        }
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ParcelableBlob(versionCode, payload, extraValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableBlob[size];
  }
}

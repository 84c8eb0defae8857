/*
 * Reads a Scope from a safe-parcel encoded Parcel: field 1 gives the version code, field 2 the
 * scope string, and any other field is skipped.
 */
package app.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import com.google.android.gms.common.api.Scope;

/**
 * {@link Parcelable.Creator} for {@link Scope}.
 */
public final class ScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    int versionCode = 0;
    String uri = null;
    // Reads fields in any order up to the end offset from the object header; fields not present
    // keep their defaults of 0 and null.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          uri = SafeParcelReader.readString(parcel, header);
          break;
        default:
          SafeParcelReader.skipField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new Scope(versionCode, uri);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Scope[size];
  }
}

/*
 * Rebuilds an IntentParcel from a parcel in the safe-parcel layout, keeping field 1 as the Intent
 * and skipping every other field.
 */
package app.rpc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Reads an IntentParcel: the Intent is field 1.
 */
public final class Tracker implements Parcelable.Creator<IntentParcel> {
  @Override
  public IntentParcel createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    Intent intent = null;
    // Reads fields up to the end offset from the object header; if field 1 never appears, the
    // Intent stays null.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(header) == 1) {
        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
      } else {
        SafeParcelReader.skipField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new IntentParcel(intent);
  }

  @Override
  public IntentParcel[] newArray(int size) {
    return new IntentParcel[size];
  }
}

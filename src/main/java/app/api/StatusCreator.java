/*
 * Rebuilds a Status from a safe-parcel encoded Parcel by reading tagged fields up to the end of
 * the object and passing them to the Status constructor.
 */
package app.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import com.google.android.gms.common.api.Status;

import zenririx.ConnectionResult;

/**
 * {@link Parcelable.Creator} for {@link Status}.
 */
public final class StatusCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    String statusMessage = null;
    PendingIntent pendingIntent = null;
    ConnectionResult connectionResult = null;
    // Fields missing from the parcel keep these defaults: 0 for both codes and null for the
    // message, intent and connection result.
    int versionCode = 0;
    int statusCode = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // Ids 1 to 4 are the code, message, pending intent and connection result, and 1000 is the
      // version code; unknown ids are skipped so extra fields do not stop reading.
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          statusCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          statusMessage = SafeParcelReader.readString(parcel, header);
          break;
        case 3:
          pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
          break;
        case 4:
          connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
          break;
        case 1000:
          versionCode = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Status[size];
  }
}

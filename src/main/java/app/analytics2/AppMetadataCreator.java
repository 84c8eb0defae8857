package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;

/**
 * A {@link Parcelable.Creator} for {@link EventParcel}s.
 */
public final class AppMetadataCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = ParcelReader.readObjectHeader(parcel);
    String packageName = null;
    EventParams params = null;
    String googleAppId = null;
    long creationTimestamp = 0L;
    // Fields arrive by id in any order until the end offset. Absent fields keep null or 0.
    while (parcel.dataPosition() < validate) {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getType(header)) {
        case 2:
          packageName = ParcelReader.readString(parcel, header);
          break;
        case 3:
          params = ParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
          break;
        case 4:
          googleAppId = ParcelReader.readString(parcel, header);
          break;
        case 5:
          creationTimestamp = ParcelReader.readLong(parcel, header);
          break;
        default:
          // Unknown ids are skipped, so extra fields from a writer don't break reading.
          ParcelReader.skipField(parcel, header);
          break;
      }
    }
    // Throws if reading stopped somewhere other than the recorded end.
    ParcelReader.ensureAtEnd(parcel, validate);
    return new EventParcel(packageName, params, googleAppId, creationTimestamp);
  }

  @Override
  public final Object[] newArray(int i) {
    return new EventParcel[i];
  }

  /**
   * Writes an {@link EventParcel} instance to the given {@link Parcel}.
   */
  public static void writeToParcel(EventParcel event, Parcel dest, int flags) {
    int begin = ParcelWriter.beginObjectHeader(dest);
    // Field ids 2 to 5 must match the cases in createFromParcel.
    ParcelWriter.writeString(dest, 2, event.packageName, false);
    ParcelWriter.writeParcelable(dest, 3, event.params, flags, false);
    ParcelWriter.writeString(dest, 4, event.googleAppId, false);
    ParcelWriter.writeLong(dest, 5, event.creationTimestamp);
    // Closes the header so readers know where this object ends.
    ParcelWriter.finishObject(dest, begin);
  }
}

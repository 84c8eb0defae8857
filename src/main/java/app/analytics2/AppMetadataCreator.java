/*
 * Reads and writes an EventParcel in the SafeParcel layout: an object header followed by tagged
 * fields with ids 2 to 5. createFromParcel keeps reading field headers until the parcel reaches
 * the end position taken from the object header, stores each known id and skips the rest, then
 * builds the event. writeToParcel emits the same four ids, so the two methods must change
 * together.
 */
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

/**
 * A {@link Parcelable.Creator} for {@link EventParcel}s.
 */
public final class AppMetadataCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // validate is the parcel position where this object's fields stop; the loop below runs until
    // dataPosition reaches it.
    int validate = SafeParcelReader.readObjectHeader(parcel);
    // Fields absent from the parcel keep these defaults: null for the strings and params, 0 for
    // the timestamp.
    String packageName = null;
    EventParams params = null;
    String googleAppId = null;
    long creationTimestamp = 0L;
    while (parcel.dataPosition() < validate) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          packageName = SafeParcelReader.readString(parcel, header);
          break;
        case 3:
          params = SafeParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
          break;
        case 4:
          googleAppId = SafeParcelReader.readString(parcel, header);
          break;
        case 5:
          creationTimestamp = SafeParcelReader.readLong(parcel, header);
          break;
        default:
          // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields still
          // reads.
          SafeParcelReader.skipField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validate);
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
    // begin is handed back to finishObject after the last field; every field must be written
    // between the two calls.
    int begin = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 2, event.name, false);
    // The nested params are written with the same flags this method received.
    SafeParcelWriter.writeParcelable(dest, 3, event.params, flags, false);
    SafeParcelWriter.writeString(dest, 4, event.origin, false);
    SafeParcelWriter.writeLong(dest, 5, event.timestamp);
    SafeParcelWriter.finishObject(dest, begin);
  }
}

/*
 * Rebuilds a VersionInfo from a safe-parcel. It reads the object header, then walks the tagged
 * fields up to the object's end, keeping ids 2 to 6 and skipping any other id.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Creator for {@link VersionInfo} objects: reads back the fields that
 * {@link VersionInfo#writeToParcel} writes.
 */
public final class VersionInfoCreator implements Parcelable.Creator<VersionInfo> {

  @Override
  public final VersionInfo createFromParcel(Parcel in) {
    // The header gives the parcel position where this object ends. The loop reads fields until the
    // data position reaches it.
    int len = SafeParcelReader.readObjectHeader(in);
    // A field that is absent from the parcel keeps its default here: null, 0 or false.
    String sdkVersion = null;
    int clientVersion = 0;
    int major = 0;
    boolean isRelease = false;
    boolean allowDebug = false;
    while (in.dataPosition() < len) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          sdkVersion = SafeParcelReader.readString(in, header);
          break;
        case 3:
          clientVersion = SafeParcelReader.readInt(in, header);
          break;
        case 4:
          major = SafeParcelReader.readInt(in, header);
          break;
        case 5:
          isRelease = SafeParcelReader.readBoolean(in, header);
          break;
        case 6:
          allowDebug = SafeParcelReader.readBoolean(in, header);
          break;
        default:
          // An id this creator does not know is passed over instead of failing the read.
          SafeParcelReader.skipField(in, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(in, len);
    return new VersionInfo(sdkVersion, clientVersion, major, isRelease, allowDebug);
  }

  @Override
  public final VersionInfo[] newArray(int size) {
    return new VersionInfo[size];
  }
}

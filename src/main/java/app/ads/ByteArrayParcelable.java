/*
 * Wraps a version number and a byte array so that both can be written into an Android Parcel in
 * the safe-parcel layout, as fields 1 and 2 inside an object header.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class ByteArrayParcelable extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new ByteArrayParcelableCreator();
  public final int version;
  public final byte[] data;

  public ByteArrayParcelable(int version, byte[] data) {
    this.version = version;
    this.data = data;
  }

  public ByteArrayParcelable(byte[] data) {
    // Uses version 1 when no version is given.
    this(1, data);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The header position is kept so that finishObjectHeader can close the object after both
    // fields are written.
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.version);
    SafeParcelWriter.writeByteArray(dest, 2, this.data, false);
    SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
  }
}

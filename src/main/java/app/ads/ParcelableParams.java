/*
 * Parcelable carrying a name, a value, an ad size and request options, written in SafeParcel
 * format under field ids 1 through 4.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;
import ads.client.AdSizeHolder;
import ads.client.AdRequestParcel;

public final class ParcelableParams extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ParcelableParams> CREATOR = new ParcelableParamsCreator();

  @Deprecated public final String name;

  public final String value;

  @Deprecated public final AdSizeHolder size;

  public final AdRequestParcel options;

  public ParcelableParams(
      String name,
      String value,
      AdSizeHolder size,
      AdRequestParcel options) {
    this.name = name;
    this.value = value;
    this.size = size;
    this.options = options;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The start position returned by beginObjectHeader must be passed to finishObject so the
    // header can record the object's length after the fields are written. The ids 1 to 4 must
    // match what the reading side expects.
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 1, name, false);
    SafeParcelWriter.writeString(dest, 2, value, false);
    // The nested parcelables reuse the caller's flags; with the final false, a null field is left
    // out rather than written as null.
    SafeParcelWriter.writeParcelable(dest, 3, size, flags, false);
    SafeParcelWriter.writeParcelable(dest, 4, this.options, flags, false);
    SafeParcelWriter.finishObject(dest, start);
  }
}

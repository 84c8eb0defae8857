package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableParams extends ParcelUtil.ParcelableBase {

  public static final Parcelable.Creator<ParcelableParams> CREATOR = new ParcelableParamsCreator();

  @Deprecated public final String name;

  public final String value;

  @Deprecated public final AdsApiTypes.AdSizeHolder size;

  public final AdsApiTypes.Request options;

  public ParcelableParams(
      String name,
      String value,
      AdsApiTypes.AdSizeHolder size,
      AdsApiTypes.Request options) {
    this.name = name;
    this.value = value;
    this.size = size;
    this.options = options;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = ParcelUtil.ParcelWriter.beginObject(dest);
    ParcelUtil.ParcelWriter.writeString(dest, 1, name, false);
    ParcelUtil.ParcelWriter.writeString(dest, 2, value, false);
    ParcelUtil.ParcelWriter.writeParcelable(dest, 3, size, flags, false);
    ParcelUtil.ParcelWriter.writeParcelable(dest, 4, this.options, flags, false);
    ParcelUtil.ParcelWriter.finishObject(dest, start);
  }
}

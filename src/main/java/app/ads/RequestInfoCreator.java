/*
 * Parcelable creator that rebuilds a RequestInfo from a safe-parcel encoded Parcel by reading
 * tagged fields until the object's end.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;

/**
 * Parcelable creator class for {@link RequestInfo} class.
 */
public final class RequestInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    // Returns the end position of this object; the loop reads field headers until dataPosition
    // reaches it.
    int end = SafeParcelReader.validateObjectHeader(in);
    String adUnit = null;
    boolean isTestAd = false;
    int adSize = 0;
    String partnerName = null;
    while (in.dataPosition() < end) {
      int current = SafeParcelReader.readHeader(in);
      // Field ids 1 to 4 map to ad unit, test flag, ad size and partner name; other ids are
      // skipped so unknown fields do not break parsing, and absent fields keep null, false and 0.
      switch (SafeParcelReader.getFieldId(current)) {
        case 1:
          adUnit = SafeParcelReader.createString(in, current);
          break;
        case 2:
          isTestAd = SafeParcelReader.readBoolean(in, current);
          break;
        case 3:
          adSize = SafeParcelReader.read(in, current);
          break;
        case 4:
          partnerName = SafeParcelReader.createString(in, current);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, current);
          break;
      }
    }
    // Checks that reading stopped exactly at end before the object is built.
    SafeParcelReader.ensureAtEnd(in, end);
    return new RequestInfo(adUnit, isTestAd, adSize, partnerName);
  }

  @Override
  public final Object[] newArray(int size) {
    return new RequestInfo[size];
  }
}

/*
 * Parcelable holding a version number and a name string. It is written in SafeParcel form, with
 * the version as field 1 and the name as field 2. The no-argument constructor gives version 1 and
 * no name, and setName returns this so calls can chain.
 */
package app.phenotype.flags;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class FlagConfigParcel
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<FlagConfigParcel> CREATOR = new ConnectionManager();
  public String name;
  public final int version;
  
  public FlagConfigParcel()
  {
    this(1, null);
  }
  
  public FlagConfigParcel(int paramInt, String paramString)
  {
    this.version = paramInt;
    this.name = paramString;
  }
  
  public final FlagConfigParcel setName(String paramString)
  {
    this.name = paramString;
    return this;
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // The flags argument is reused to hold the header position, which finishObject takes to close
    // the object.
    paramInt = SafeParcelWriter.beginObjectHeader(paramParcel);
    SafeParcelWriter.writeInt(paramParcel, 1, version);
    // false means a null name is left out of the parcel rather than written as null.
    SafeParcelWriter.writeString(paramParcel, 2, name, false);
    SafeParcelWriter.finishObject(paramParcel, paramInt);
  }
}

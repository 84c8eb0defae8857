/*
 * Holds two ints and a string for the binder. writeToParcel writes them as fields 1, 2 and 3 in
 * one object header, and IntStringParcelCreator builds the object back.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

/**
 * Two ints and a string (field ids 1 to 3); the lite SDK reports its version in the second int.
 */
public final class AdSizeParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new IntStringParcelCreator();

    public final int first;
    public final int version;
    public final String name;

    public AdSizeParcel(int first, int version, String name) {
        this.first = first;
        this.version = version;
        this.name = name;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start from beginObjectHeader must reach finishObjectHeader, which closes the object
        // after field 3.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.first);
        SafeParcelWriter.writeInt(parcel, 2, this.version);
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

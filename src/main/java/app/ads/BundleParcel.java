/*
 * Writes a string key and a Bundle as a safe-parcel object; BundleParcelCreator reads it back.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class BundleParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleParcel> CREATOR;

    static {
        CREATOR = new BundleParcelCreator();
    }

    public final String key;
    public final Bundle extras;

    public BundleParcel(String key, Bundle extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 1 and 2 must match the ids the creator reads; finishObject closes the object
        // opened at pos, so these calls must stay in this order.
        int pos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.key, false);
        SafeParcelWriter.writeBundle(dest, 2, this.extras, false);
        SafeParcelWriter.finishObject(dest, pos);
    }
}

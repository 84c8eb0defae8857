/*
 * Parcelable pair of an app set id and a scope string. They are written as safe-parcel fields 1
 * and 2, and AppSetIdInfoCreator reads them back.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class AppSetIdInfo extends AbstractSafeParcelable {
    public final String appSetId;
    public final String scope;

    public AppSetIdInfo(String appSetId, String scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObject closes the header opened here; the field ids written inside must match the
        // ones AppSetIdInfoCreator reads.
        int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, appSetId, false);
        SafeParcelWriter.writeString(parcel, 2, scope, false);
        SafeParcelWriter.finishObject(parcel, objectHeader);
    }

    public static final Parcelable.Creator<AppSetIdInfo> CREATOR = new AppSetIdInfoCreator();
}

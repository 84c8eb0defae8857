/*
 * Parcelable creator that rebuilds ListenerInterface objects from a Parcel and allocates
 * ListenerInterface arrays of the requested size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ListenerInterface(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ListenerInterface[i];
    }
}

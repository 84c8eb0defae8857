/*
 * Parcelable creator that builds a RemoteServiceStub from a Parcel and allocates RemoteServiceStub
 * arrays of the requested size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFrameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RemoteServiceStub(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RemoteServiceStub[size];
    }
}

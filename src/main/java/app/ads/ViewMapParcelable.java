/*
 * Parcelable carrier that moves a View and a Map across a binder boundary. The constructor unwraps
 * both from ObjectWrapper binders. writeToParcel wraps them again and writes the two binders as
 * fields 1 and 2 between an object header and finishObject, so the reading side must expect those
 * same field ids.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.Map;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class ViewMapParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ViewMapParcelable> CREATOR = new ViewMapParcelableCreator();
    public final View view;
    public final Map extras;

    public ViewMapParcelable(IBinder viewBinder, IBinder extrasBinder) {
        this.view = (View) ObjectUnwrapper.unwrap(ObjectWrapper.Stub.asInterface(viewBinder));
        this.extras = (Map) ObjectUnwrapper.unwrap(ObjectWrapper.Stub.asInterface(extrasBinder));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIBinder(parcel, 1, ObjectUnwrapper.wrap(this.view).asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 2, ObjectUnwrapper.wrap(this.extras).asBinder(), false);
        SafeParcelWriter.finishObject(parcel, header);
    }
}

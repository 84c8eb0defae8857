package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.Map;

/**
 * Carries a view and a map across a binder as wrapped objects.
 */
public final class ViewMapParcelable extends ParcelUtil.BaseParcelable {
    public static final Parcelable.Creator<ViewMapParcelable> CREATOR = new ViewMapParcelableCreator();
    public final View view;
    public final Map extras;

    public ViewMapParcelable(IBinder viewBinder, IBinder extrasBinder) {
        this.view = (View) Services.ObjectUnwrapper.unwrap(Services.WrappedObject.Proxy.fromBinder(viewBinder));
        this.extras = (Map) Services.ObjectUnwrapper.unwrap(Services.WrappedObject.Proxy.fromBinder(extrasBinder));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 (view) and 2 (extras) must match the ids the CREATOR reads back.
        int header = ParcelUtil.ParcelWriter.beginHeader(parcel);
        ParcelUtil.ParcelWriter.writeBinder(parcel, 1, Services.ObjectUnwrapper.wrap(this.view).asBinder(), false);
        ParcelUtil.ParcelWriter.writeBinder(parcel, 2, Services.ObjectUnwrapper.wrap(this.extras).asBinder(), false);
        ParcelUtil.ParcelWriter.finishHeader(parcel, header);
    }
}

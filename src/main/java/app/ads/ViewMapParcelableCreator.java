/*
 * Rebuilds a ViewMapParcelable from a safe-parcel by reading tagged fields up to the end position
 * that its header gives.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;

/** Reads a {@link ViewMapParcelable}: the wrapped view (field 1) and the wrapped map (field 2). */
public final class ViewMapParcelableCreator implements Parcelable.Creator<ViewMapParcelable> {
    @Override
    public ViewMapParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Either binder stays null when its field is absent.
        IBinder view = null;
        IBinder extras = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    view = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    extras = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    // Any other id is skipped, so its data is not read as the next field header.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ViewMapParcelable(view, extras);
    }

    @Override
    public ViewMapParcelable[] newArray(int size) {
        // Gives an array of nulls of the asked size, as Parcelable.Creator expects.
        return new ViewMapParcelable[size];
    }
}

/*
 * Writes and reads parcelables with a leading int presence flag, and writes binder interfaces into
 * parcels.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppSetParcelUtils {

    public static final ClassLoader CLASS_LOADER =
            AppSetParcelUtils.class.getClassLoader();

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // A zero flag means null was sent. Any non-zero flag, such as the 1 written by
        // writeParcelable, means the object's fields follow.
        if (0 != parcel.readInt()) {
            return (T) creator.createFromParcel(parcel);
        }
        return null;
    }

    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder((IBinder) iInterface);
    }
}

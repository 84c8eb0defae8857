package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link ColorInfo} instances from a {@link Parcel}. */
public final class ColorInfoCreator implements Parcelable.Creator<ColorInfo> {
    @Override
    public ColorInfo createFromParcel(Parcel parcel) {
        return new ColorInfo(parcel);
    }

    @Override
    public ColorInfo[] newArray(int size) {
        return new ColorInfo[size];
    }
}

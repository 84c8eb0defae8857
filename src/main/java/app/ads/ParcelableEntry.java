package app.ads;

import android.os.Parcelable;

/** A named entry that crosses a parcel; {@link NamedParcelable} is its base. */
public interface ParcelableEntry extends Parcelable {
}

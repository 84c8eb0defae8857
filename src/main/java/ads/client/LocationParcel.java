package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

/**
 * Field 10 of an ad request parcel. Nothing in the client reads its contents, so it carries an
 * empty object; unknown fields from another writer are skipped when it is read.
 */
public final class LocationParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LocationParcel> CREATOR = new Parcelable.Creator<LocationParcel>() {
        @Override
        public LocationParcel createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LocationParcel();
        }

        @Override
        public LocationParcel[] newArray(int size) {
            return new LocationParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}

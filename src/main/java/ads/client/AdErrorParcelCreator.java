/*
 * Reads an AdErrorParcel field by field until the object's end offset. Fields may come in any
 * order. A field that is absent keeps its default: code 0, and null for the rest. For example, a
 * parcel holding only fields 1 and 3 gives the code and the domain, with a null message, cause and
 * binder.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.parcel.SafeParcelReader;

/**
 * Rebuilds an AdErrorParcel from field ids 1 to 5: code, message, domain, cause and the response
 * info binder.
 */
public final class AdErrorParcelCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the offset where this object's data ends.
        int end = SafeParcelReader.readObjectHeader(parcel);
        int code = 0;
        String message = null;
        String domain = null;
        AdErrorParcel cause = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    message = SafeParcelReader.readString(parcel, header);
                    break;
                case 3:
                    domain = SafeParcelReader.readString(parcel, header);
                    break;
                case 4:
                    // The cause is read with this same creator, so a chain of causes nests to any
                    // depth.
                    cause = SafeParcelReader.createParcelable(parcel, header, AdErrorParcel.CREATOR);
                    break;
                case 5:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their length, so a parcel with extra fields still
                    // reads.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdErrorParcel(code, message, domain, cause, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdErrorParcel[size];
    }
}

/*
 * Moves an ad's earned value across the binder as a safe parcel. writeToParcel puts the three
 * fields inside one object header in id order. CREATOR reads fields by id in whatever order they
 * arrive, so both sides agree as long as ids 1, 2 and 3 keep their meaning.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

/**
 * The value an ad earned, as the paid-event listener receives it: its precision (content), the
 * currency code (format) and the value in micros (id); field ids 1 to 3.
 */
public final class AdResultParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AdResultParcel> CREATOR = new Parcelable.Creator<AdResultParcel>() {
        @Override
        public AdResultParcel createFromParcel(Parcel parcel) {
            // The header gives the position where this object's fields end, and the loop below
            // reads until it reaches that position.
            int end = SafeParcelReader.readObjectHeader(parcel);
            // These are the values for fields that never arrive: a parcel holding only field 2
            // gives content 0, that format and id 0.
            int content = 0;
            String format = null;
            long id = 0L;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        content = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        format = SafeParcelReader.readString(parcel, header);
                        break;
                    case 3:
                        id = SafeParcelReader.readLong(parcel, header);
                        break;
                    // Ids other than 1 to 3 are skipped, so a parcel from a writer with extra
                    // fields still reads.
                    default:
                        SafeParcelReader.skipField(parcel, header);
                        break;
                }
            }
            // Checks that reading stopped exactly at the end the header gave.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AdResultParcel(content, format, id);
        }

        @Override
        public AdResultParcel[] newArray(int size) {
            return new AdResultParcel[size];
        }
    };

    public final int content;
    public final String format;
    public final long id;

    public AdResultParcel(int content, String format, long id) {
        this.content = content;
        this.format = format;
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start is kept so that finishObjectHeader can close the object once field 3 is
        // written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.content);
        SafeParcelWriter.writeString(parcel, 2, this.format, false);
        SafeParcelWriter.writeLong(parcel, 3, this.id);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

/*
 * Rebuilds a ParcelableRequestInfo from a parcel in the safe-parcel layout. createFromParcel reads
 * the object header, then reads one field header after another and switches on each field id to
 * fill one of eight locals. When the loop ends it checks where reading stopped, then passes the
 * locals to the constructor. Any field missing from the parcel keeps its zero, false or null
 * default.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import ads.client.AdListenerAdapter;
import app.parcel.SafeParcelReader;

/** Creator for {@link ParcelableRequestInfo}: reads back fields 1 to 8. */
public final class ParcelableRequestInfoCreator implements Parcelable.Creator<ParcelableRequestInfo> {

    @Override
    public final ParcelableRequestInfo createFromParcel(Parcel in) {
        // len is the position where this object ends in the parcel, not a field count, which is
        // why the loop compares it with dataPosition.
        int len = SafeParcelReader.readObjectHeader(in);
        int version = 0;
        boolean enabled = false;
        int limit = 0;
        boolean active = false;
        int mode = 0;
        AdListenerAdapter config = null;
        boolean strict = false;
        int count = 0;
        // Fields may come in any order. If an id appears twice, the later value overwrites the
        // earlier one.
        while (in.dataPosition() < len) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(in, header);
                    break;
                case 3:
                    limit = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    active = SafeParcelReader.readBoolean(in, header);
                    break;
                case 5:
                    mode = SafeParcelReader.readInt(in, header);
                    break;
                case 6:
                    config = SafeParcelReader.createParcelable(in, header, AdListenerAdapter.CREATOR);
                    break;
                case 7:
                    strict = SafeParcelReader.readBoolean(in, header);
                    break;
                case 8:
                    count = SafeParcelReader.readInt(in, header);
                    break;
                // An id outside 1 to 8 is skipped by way of its header, so it does not stop the
                // remaining fields from being read.
                default:
                    SafeParcelReader.skipField(in, header);
                    break;
            }
        }
        // Checks against len that reading stopped where the object ends, before anything is built
        // from the fields.
        SafeParcelReader.ensureAtEnd(in, len);
        return new ParcelableRequestInfo(version, enabled, limit, active, mode, config, strict, count);
    }

    @Override
    public final ParcelableRequestInfo[] newArray(int size) {
        return new ParcelableRequestInfo[size];
    }
}

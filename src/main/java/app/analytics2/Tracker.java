/*
 * Builds UserPropertyParcel objects from a Parcel in the safe-parcel layout. An object header
 * gives the end position, and field headers are then read one at a time until that end, each field
 * id choosing which constructor argument it fills. newArray supplies the typed array that the
 * Parcelable.Creator contract needs.
 */
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Reads the UserPropertyParcel that UserPropertyParcel.writeToParcel writes, fields 2 to 12.
 */
public final class Tracker implements Parcelable.Creator<UserPropertyParcel> {
    @Override
    public final UserPropertyParcel createFromParcel(Parcel parcel) {
        // end is the position just past this object's data; the loop stops there, so any data that
        // follows in the parcel is left unread.
        int end = SafeParcelReader.readObjectHeader(parcel);
        String name = null;
        String origin = null;
        UserAttributeParcel value = null;
        long creationTimestamp = 0L;
        boolean active = false;
        String triggerEventName = null;
        EventParcel timedOutEvent = null;
        long triggerTimestamp = 0L;
        EventParcel triggerEvent = null;
        long timeToLive = 0L;
        EventParcel expiredEvent = null;
        // Fields absent from the parcel keep their defaults (null, 0 or false). Field order does
        // not matter because each header is dispatched by its id.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.readString(parcel, header);
                    break;
                case 3:
                    origin = SafeParcelReader.readString(parcel, header);
                    break;
                case 4:
                    value = SafeParcelReader.createParcelable(parcel, header, UserAttributeParcel.CREATOR);
                    break;
                case 5:
                    creationTimestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    active = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    triggerEventName = SafeParcelReader.readString(parcel, header);
                    break;
                case 8:
                    timedOutEvent = SafeParcelReader.createParcelable(parcel, header, EventParcel.CREATOR);
                    break;
                case 9:
                    triggerTimestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    triggerEvent = SafeParcelReader.createParcelable(parcel, header, EventParcel.CREATOR);
                    break;
                case 11:
                    timeToLive = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    expiredEvent = SafeParcelReader.createParcelable(parcel, header, EventParcel.CREATOR);
                    break;
                // Unknown field ids are skipped using their header, so parcels that carry extra
                // fields still parse.
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks the read position against end after the loop, before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 2 to 12 in order.
        return new UserPropertyParcel(name, origin, value, creationTimestamp, active, triggerEventName, timedOutEvent,
                triggerTimestamp, triggerEvent, timeToLive, expiredEvent);
    }

    @Override
    public final UserPropertyParcel[] newArray(int size) {
        return new UserPropertyParcel[size];
    }
}

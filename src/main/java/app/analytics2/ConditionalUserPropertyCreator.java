/*
 * Rebuilds a ConditionalUserProperty from a safe parcel by reading field headers until the
 * object's end position, then passing every value to the constructor. Each header carries a field
 * id, and the switch maps ids 2 to 27 to local values. Fields that never appear keep their Java
 * defaults, so a parcel from a writer with fewer fields still reads.
 */
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import java.util.List;

/**
 * Reads the ConditionalUserProperty that its writeToParcel writes, by field id.
 */
public final class ConditionalUserPropertyCreator implements Parcelable.Creator<ConditionalUserProperty> {
    @Override
    public final ConditionalUserProperty createFromParcel(Parcel parcel) {
        // readObjectHeader reads the object's header and returns the data position where the
        // object ends, which bounds the loop below.
        int end = SafeParcelReader.readObjectHeader(parcel);
        String appId = null;
        String origin = null;
        String name = null;
        String value = null;
        long triggerTimeout = 0L;
        long timeToLive = 0L;
        String triggerEventName = null;
        boolean active = false;
        boolean enabled = false;
        long creationTime = 0L;
        String expiredEventName = null;
        long legacyTimestamp = 0L;
        long expiryTimestamp = 0L;
        int priority = 0;
        boolean suppressed = false;
        boolean expired = false;
        String triggerEventParams = null;
        // This is a Boolean object, not a primitive, so a missing field 21 stays null and can be
        // told apart from an explicit false.
        Boolean hasValue = null;
        long lastActiveTime = 0L;
        List<String> timedOutEvents = null;
        String originalEventName = null;
        String correlationId = null;
        String displayName = null;
        String description = null;
        // Each pass reads one field header and then that field's body, which moves the position
        // forward until it reaches end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Example: a header whose id is 4 sends its string into name. Ids 17 and 20 have no
            // case and fall to default like any unknown id.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: appId = SafeParcelReader.readString(parcel, header); break;
                case 3: origin = SafeParcelReader.readString(parcel, header); break;
                case 4: name = SafeParcelReader.readString(parcel, header); break;
                case 5: value = SafeParcelReader.readString(parcel, header); break;
                case 6: triggerTimeout = SafeParcelReader.readLong(parcel, header); break;
                case 7: timeToLive = SafeParcelReader.readLong(parcel, header); break;
                case 8: triggerEventName = SafeParcelReader.readString(parcel, header); break;
                case 9: active = SafeParcelReader.readBoolean(parcel, header); break;
                case 10: enabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 11: creationTime = SafeParcelReader.readLong(parcel, header); break;
                case 12: expiredEventName = SafeParcelReader.readString(parcel, header); break;
                case 13: legacyTimestamp = SafeParcelReader.readLong(parcel, header); break;
                case 14: expiryTimestamp = SafeParcelReader.readLong(parcel, header); break;
                case 15: priority = SafeParcelReader.readInt(parcel, header); break;
                case 16: suppressed = SafeParcelReader.readBoolean(parcel, header); break;
                case 18: expired = SafeParcelReader.readBoolean(parcel, header); break;
                case 19: triggerEventParams = SafeParcelReader.readString(parcel, header); break;
                case 21: hasValue = SafeParcelReader.readBooleanObject(parcel, header); break;
                case 22: lastActiveTime = SafeParcelReader.readLong(parcel, header); break;
                // Field 23 is read as a list of strings, not a single string like the other text
                // fields.
                case 23: timedOutEvents = SafeParcelReader.createStringArrayList(parcel, header); break;
                case 24: originalEventName = SafeParcelReader.readString(parcel, header); break;
                case 25: correlationId = SafeParcelReader.readString(parcel, header); break;
                case 26: displayName = SafeParcelReader.readString(parcel, header); break;
                case 27: description = SafeParcelReader.readString(parcel, header); break;
                // Skipping by the size recorded in the header keeps the reader aligned, so an
                // unknown or unused field does not break the fields after it.
                default: SafeParcelReader.skipField(parcel, header); break;
            }
        }
        // This checks that reading stopped exactly at the end position before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // This constructor keeps every field as given; it stores its 22nd argument as correlationId
        // and its 23rd as displayName.
        return new ConditionalUserProperty(appId, origin, name, value, triggerTimeout, timeToLive, triggerEventName,
                active, enabled, creationTime, expiredEventName, legacyTimestamp, expiryTimestamp, priority,
                suppressed, expired, triggerEventParams, hasValue, lastActiveTime, timedOutEvents, originalEventName,
                correlationId, displayName, description);
    }

    @Override
    public final ConditionalUserProperty[] newArray(int size) {
        return new ConditionalUserProperty[size];
    }
}

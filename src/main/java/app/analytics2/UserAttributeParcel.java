/*
 * Parcelable user attribute with a name, timestamp, origin and a value kept in the typed fields
 * longValue, doubleValue and stringValue. The field-wise constructor takes every field, while the
 * other two build a type 2 instance from a single value. getValue returns whichever typed field is
 * set. Writing to a Parcel is delegated to ConditionalPropertyCreator, which is also the CREATOR.
 */
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;
import app.parcel.AbstractSafeParcelable;

public final class UserAttributeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new ConditionalPropertyCreator();
    public final Long longValue;
    public final Double doubleValue;
    public final int type;
    public final String name;
    public final String origin;
    public final String stringValue;
    public final long timestamp;

    public UserAttributeParcel(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Type 1 takes its double from floatValue and ignores the doubleValue argument. Example:
        // 1.5f becomes 1.5. Every other type stores doubleValue as given.
        if (type == 1) {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * The entry's packageName becomes the attribute name, and the value goes through the checking
     * constructor below.
     */
    public UserAttributeParcel(EventEntry pair) {
        this(pair.packageName, pair.timestamp, pair.value, pair.origin);
    }

    public UserAttributeParcel(String name, long timestamp, Object value, String origin) {
        // The name must be a non-empty string.
        Preconditions.checkNonEmptyString(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // A supported value sets exactly one typed field, and null sets none. Example: 5L sets
        // longValue to 5, while an Integer or Float throws IllegalArgumentException.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ConditionalPropertyCreator.writeToParcel(this, parcel, flags);
    }

    /**
     * The checks run in order long, then double, then string. If the field-wise constructor set
     * more than one field, the long value wins.
     */
    public final Object getValue() {
        Long l = this.longValue;
        if (l != null) {
            return l;
        }
        Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            return doubleValue;
        }
        String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }
}

/*
 * Holds an immutable record of a conditional user property and writes it into an Android Parcel as
 * a tagged object whose fields are numbered. Two constructors fill the fields. The first copies
 * every argument as given. The second validates the app id, turns an empty origin into null and
 * drops the legacy timestamp and the original event name. writeToParcel emits each field under a
 * fixed numeric id between an object header and its finish call, and CREATOR rebuilds instances on
 * the receiving side.
 */
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.Preconditions;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

import java.util.List;

public final class ConditionalUserProperty extends AbstractSafeParcelable {
    /**
     * Android finds this static CREATOR field by name when unparceling, so its reads must use the
     * same field ids that writeToParcel writes.
     */
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new ConditionalUserPropertyCreator();

    public final String appId;

    public final String origin;

    public final String name;

    public final String value;

    public final long triggerTimeout;

    public final long timeToLive;

    public final String triggerEventName;

    public final boolean active;

    public final boolean enabled;

    public final long creationTime;

    public final String expiredEventName;

    /**
     * Still written under id 13, but the validating constructor always stores 0 here.
     */
    @Deprecated
    public final long legacyTimestamp;

    public final long expiryTimestamp;

    public final String triggerEventParams;

    public final boolean suppressed;

    public final int priority;

    public final boolean expired;

    /**
     * Boxed so it can hold null, which is why it is written with writeBooleanObject rather than
     * writeBoolean.
     */
    public final Boolean hasValue;

    public final long lastActiveTime;

    /**
     * Raw List that is serialized as a string list under id 23, so it should hold only String
     * elements.
     */
    public final List timedOutEvents;

    public final String originalEventName;

    public final String correlationId;

    public final String displayName;

    public final String description;

    /**
     * Copies every argument with no validation, so an empty origin stays empty and legacyTimestamp
     * and originalEventName are kept. Here creationTime follows enabled, while in the other
     * constructor it comes right after name, so check the argument order when calling either one.
     */
    public ConditionalUserProperty(final String appId, final String origin, final String name, final String value, final long triggerTimeout, final long timeToLive, final String triggerEventName, final boolean active, final boolean enabled, final long creationTime, final String expiredEventName, final long legacyTimestamp, final long expiryTimestamp, final int priority, final boolean suppressed, final boolean expired, final String triggerEventParams, final Boolean hasValue, final long lastActiveTime, final List timedOutEvents, final String originalEventName, final String displayName, final String correlationId, final String description) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.creationTime = creationTime;
        this.value = value;
        this.triggerTimeout = triggerTimeout;
        this.timeToLive = timeToLive;
        this.triggerEventName = triggerEventName;
        this.active = active;
        this.enabled = enabled;
        this.expiredEventName = expiredEventName;
        this.legacyTimestamp = legacyTimestamp;
        this.expiryTimestamp = expiryTimestamp;
        this.priority = priority;
        this.suppressed = suppressed;
        this.expired = expired;
        this.triggerEventParams = triggerEventParams;
        this.hasValue = hasValue;
        this.lastActiveTime = lastActiveTime;
        this.timedOutEvents = timedOutEvents;
        this.originalEventName = originalEventName;
        this.correlationId = displayName;
        this.displayName = correlationId;
        this.description = description;
    }

    public ConditionalUserProperty(final String appId, final String origin, final String name, final long creationTime, final String value, final long triggerTimeout, final long timeToLive, final String triggerEventName, final boolean active, final boolean enabled, final String expiredEventName, final long legacyTimestamp, final long expiryTimestamp, final int priority, final boolean suppressed, final boolean expired, final String triggerEventParams, final Boolean hasValue, final long lastActiveTime, final List timedOutEvents, final String originalEventName, final String correlationId, final String displayName, final String description) {
        // Validates appId through Preconditions before any field is assigned.
        Preconditions.checkNonEmptyString(appId);
        this.appId = appId;
        // Stores null for both null and "" (TextUtils.isEmpty is true for each), so both are
        // parceled alike; a non-empty origin such as "app" is kept as is.
        this.origin = true != TextUtils.isEmpty(origin) ? origin : null;
        this.name = name;
        this.creationTime = creationTime;
        this.value = value;
        this.triggerTimeout = triggerTimeout;
        this.timeToLive = timeToLive;
        this.triggerEventName = triggerEventName;
        this.active = active;
        this.enabled = enabled;
        this.expiredEventName = expiredEventName;
        // The legacyTimestamp and originalEventName arguments are ignored here.
        this.legacyTimestamp = 0L;
        this.expiryTimestamp = expiryTimestamp;
        this.priority = priority;
        this.suppressed = suppressed;
        this.expired = expired;
        this.triggerEventParams = triggerEventParams;
        this.hasValue = hasValue;
        this.lastActiveTime = lastActiveTime;
        this.timedOutEvents = timedOutEvents;
        this.originalEventName = null;
        this.correlationId = correlationId;
        this.displayName = displayName;
        this.description = description;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The returned header position must be passed to finishObjectHeader, so every field write
        // has to sit between these two calls.
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // These ids form the wire format. Each must stay unique and stable, and ids 17 and 20 are
        // not written, so a new field needs a fresh id rather than a reused or renumbered one.
        SafeParcelWriter.writeString(parcel, 2, this.appId, false);
        SafeParcelWriter.writeString(parcel, 3, this.origin, false);
        SafeParcelWriter.writeString(parcel, 4, this.name, false);
        SafeParcelWriter.writeString(parcel, 5, this.value, false);
        SafeParcelWriter.writeLong(parcel, 6, this.triggerTimeout);
        SafeParcelWriter.writeLong(parcel, 7, this.timeToLive);
        SafeParcelWriter.writeString(parcel, 8, this.triggerEventName, false);
        SafeParcelWriter.writeBoolean(parcel, 9, this.active);
        SafeParcelWriter.writeBoolean(parcel, 10, this.enabled);
        SafeParcelWriter.writeLong(parcel, 11, this.creationTime);
        SafeParcelWriter.writeString(parcel, 12, this.expiredEventName, false);
        SafeParcelWriter.writeLong(parcel, 13, this.legacyTimestamp);
        SafeParcelWriter.writeLong(parcel, 14, this.expiryTimestamp);
        SafeParcelWriter.writeInt(parcel, 15, this.priority);
        SafeParcelWriter.writeBoolean(parcel, 16, this.suppressed);
        SafeParcelWriter.writeBoolean(parcel, 18, this.expired);
        SafeParcelWriter.writeString(parcel, 19, this.triggerEventParams, false);
        SafeParcelWriter.writeBooleanObject(parcel, 21, this.hasValue, false);
        SafeParcelWriter.writeLong(parcel, 22, this.lastActiveTime);
        SafeParcelWriter.writeStringList(parcel, 23, this.timedOutEvents, false);
        SafeParcelWriter.writeString(parcel, 24, this.originalEventName, false);
        SafeParcelWriter.writeString(parcel, 25, this.correlationId, false);
        SafeParcelWriter.writeString(parcel, 26, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 27, this.description, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}

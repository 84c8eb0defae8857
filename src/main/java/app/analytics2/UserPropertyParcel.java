/*
 * Carries a user property across a Parcel: its name, origin and value, creation and trigger
 * timestamps, trigger event name, time to live, active flag and three event parcels. writeToParcel
 * emits each field under a fixed numeric id.
 */
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class UserPropertyParcel extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<UserPropertyParcel> CREATOR = new Tracker();
    public boolean active;
    public long creationTimestamp;
    public final EventParcel expiredEvent;
    public String name;
    public String origin;
    public final long timeToLive;
    public final EventParcel timedOutEvent;
    public EventParcel triggerEvent;
    public String triggerEventName;
    public long triggerTimestamp;
    public UserAttributeParcel value;

    /**
     * Shallow copy: the value and the three event parcels are shared with the source, so changes
     * to them show in both objects.
     */
    public UserPropertyParcel(UserPropertyParcel userpropertyparcel)
    {
        Preconditions.checkNotNullRef(userpropertyparcel);
        name = userpropertyparcel.name;
        origin = userpropertyparcel.origin;
        value = userpropertyparcel.value;
        creationTimestamp = userpropertyparcel.creationTimestamp;
        active = userpropertyparcel.active;
        triggerEventName = userpropertyparcel.triggerEventName;
        timedOutEvent = userpropertyparcel.timedOutEvent;
        triggerTimestamp = userpropertyparcel.triggerTimestamp;
        triggerEvent = userpropertyparcel.triggerEvent;
        timeToLive = userpropertyparcel.timeToLive;
        expiredEvent = userpropertyparcel.expiredEvent;
    }

    /**
     * Arguments map in order to name, origin, value, creationTimestamp, active, triggerEventName,
     * timedOutEvent, triggerTimestamp, triggerEvent, timeToLive and expiredEvent. None is checked,
     * so any object field may be null.
     */
    public UserPropertyParcel(String s, String s1, UserAttributeParcel userattributeparcel, long l, boolean flag, String s2, EventParcel eventparcel, long l1, EventParcel eventparcel1, 
            long l2, EventParcel eventparcel2)
    {
        name = s;
        origin = s1;
        value = userattributeparcel;
        creationTimestamp = l;
        active = flag;
        triggerEventName = s2;
        timedOutEvent = eventparcel;
        triggerTimestamp = l1;
        triggerEvent = eventparcel1;
        timeToLive = l2;
        expiredEvent = eventparcel2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The int from beginObjectHeader is handed back to finishObjectHeader, so every field
        // write must sit between the two calls.
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids run from 2 to 12 in constructor order. Renumbering or reusing an id changes
        // the written layout that readers of this parcel depend on.
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeString(parcel, 3, origin, false);
        SafeParcelWriter.writeParcelable(parcel, 4, value, i, false);
        SafeParcelWriter.writeLong(parcel, 5, creationTimestamp);
        SafeParcelWriter.writeBoolean(parcel, 6, active);
        SafeParcelWriter.writeString(parcel, 7, triggerEventName, false);
        SafeParcelWriter.writeParcelable(parcel, 8, timedOutEvent, i, false);
        SafeParcelWriter.writeLong(parcel, 9, triggerTimestamp);
        SafeParcelWriter.writeParcelable(parcel, 10, triggerEvent, i, false);
        SafeParcelWriter.writeLong(parcel, 11, timeToLive);
        SafeParcelWriter.writeParcelable(parcel, 12, expiredEvent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}

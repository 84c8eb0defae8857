/*
 * Checks that each measurement parcel type survives writeToParcel followed by its CREATOR: events
 * with their params bundle, user attributes holding one typed value, and user properties that nest
 * an attribute and up to three event parcels. roundTrip writes a value, rewinds and reads it back,
 * so any mismatch between a type's write order and read order shows up as wrong fields.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementParcelRoundTripTest {

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Rewinds to the start; without it createFromParcel would read past the written data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Returns the parcel to the pool even when reading throws.
            parcel.recycle();
        }
    }

    /**
     * Params hold a long, a double and a string, so one round trip checks each kind of value.
     */
    private static EventParcel event(String name, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("quantity", value);
        bundle.putDouble("price", 2.5);
        bundle.putString("currency", "EUR");
        return new EventParcel(name, new EventParams(bundle), "app", 1234L);
    }

    @Test
    public void eventParamsAndEventParcelRoundTrip() {
        EventParcel back = roundTrip(event("purchase", 5L), EventParcel.CREATOR);
        assertEquals("purchase", back.name);
        assertEquals("app", back.origin);
        assertEquals(1234L, back.timestamp);
        assertEquals(3, back.params.size());
        assertEquals(Long.valueOf(5L), back.params.getLong("quantity"));
        assertEquals(Double.valueOf(2.5), back.params.getDouble("price"));
        assertEquals("EUR", back.params.getString("currency"));

        EventParams params = roundTrip(event("x", 9L).params, EventParams.CREATOR);
        assertEquals(Long.valueOf(9L), params.getLong("quantity"));
    }

    @Test
    public void userAttributeParcelRoundTripKeepsItsOneValue() {
        UserAttributeParcel text = roundTrip(new UserAttributeParcel("plan", 10L, "gold", "app"), UserAttributeParcel.CREATOR);
        assertEquals("plan", text.name);
        // The type field records which kind of value is held; a string value reads back as 2.
        assertEquals(2, text.type);
        assertEquals(10L, text.timestamp);
        assertEquals("gold", text.getValue());
        assertEquals("app", text.origin);
        assertEquals(3.5, roundTrip(new UserAttributeParcel("score", 1L, 3.5, null), UserAttributeParcel.CREATOR).getValue());
        assertEquals(7L, roundTrip(new UserAttributeParcel("level", 1L, 7L, null), UserAttributeParcel.CREATOR).getValue());
        // A null value survives as null.
        assertNull(roundTrip(new UserAttributeParcel("none", 1L, null, null), UserAttributeParcel.CREATOR).getValue());
    }

    @Test
    public void userPropertyParcelRoundTripWithItsEvents() {
        UserPropertyParcel property = new UserPropertyParcel("plan", "app", new UserAttributeParcel("plan", 10L, "gold", "app"),
                20L, true, "upgrade", event("timed_out", 1L), 30L, null, 40L, event("expired", 2L));
        UserPropertyParcel back = roundTrip(property, UserPropertyParcel.CREATOR);
        assertEquals("plan", back.name);
        assertEquals("app", back.origin);
        assertEquals("gold", back.value.getValue());
        assertEquals(20L, back.creationTimestamp);
        assertEquals(true, back.active);
        assertEquals("upgrade", back.triggerEventName);
        assertEquals("timed_out", back.timedOutEvent.name);
        assertEquals(30L, back.triggerTimestamp);
        // A null event between filled fields comes back null, and the fields after it still read
        // correctly.
        assertNull(back.triggerEvent);
        assertEquals(40L, back.timeToLive);
        assertEquals(Long.valueOf(2L), back.expiredEvent.params.getLong("quantity"));
    }
}

/*
 * Checks the parcel helpers and the object-wrapper binder. The first test round-trips a wrapper
 * through a Parcel and expects the very same object back. It then shows that a plain Binder yields
 * a proxy that unwrap refuses. The second test writes a Bundle, a null and two booleans, and reads
 * them back in the same order. It checks that enforceNoDataAvail passes at the end but throws when
 * unread bytes remain.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderParcelJobsTest {

    @Test
    public void objectWrapperRoundTripThroughItsBinder() {
        Object view = new Object();
        Parcel parcel = Parcel.obtain();
        ParcelUtil.writeStrongInterface(parcel, ObjectUnwrapper.wrap(view));
        // The parcel is rewound before reading back what was just written.
        parcel.setDataPosition(0);
        // A binder from this process resolves to the local wrapper, so unwrap returns the original
        // object.
        ObjectWrapper back = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        assertSame(view, ObjectUnwrapper.unwrap(back));
        assertNull(ObjectWrapper.Stub.asInterface(null));

        // A binder that is no wrapper of this process gets a proxy, which cannot be unwrapped.
        ObjectWrapper remote = ObjectWrapper.Stub.asInterface(new Binder());
        try {
            ObjectUnwrapper.unwrap(remote);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void parcelUtilWritesAndReadsParcelableAndBooleanAndRefusesTrailingData() {
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        Parcel parcel = Parcel.obtain();
        ParcelUtil.writeParcelable(parcel, extras);
        // A null parcelable reads back as null, in its place between the Bundle and the booleans.
        ParcelUtil.writeParcelable(parcel, null);
        ParcelUtil.writeBoolean(parcel, true);
        ParcelUtil.writeBoolean(parcel, false);
        parcel.setDataPosition(0);
        assertEquals("value", ParcelUtil.readParcelable(parcel, Bundle.CREATOR).getString("key"));
        assertNull(ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
        assertTrue(ParcelUtil.readBoolean(parcel));
        assertFalse(ParcelUtil.readBoolean(parcel));
        ParcelUtil.enforceNoDataAvail(parcel);

        // Writing an int and then stepping back four bytes leaves exactly those four bytes unread.
        parcel.writeInt(7);
        parcel.setDataPosition(parcel.dataSize() - 4);
        try {
            ParcelUtil.enforceNoDataAvail(parcel);
            fail();
        } catch (BadParcelableException expected) {
        } finally {
            // The parcel is recycled whether or not the exception was thrown.
            parcel.recycle();
        }
    }
}

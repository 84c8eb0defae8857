/*
 * Checks that parcelable values written by the client read back intact through each class's
 * CREATOR, and that a listener call made through a binder that refuses local lookup still reaches
 * the listener's own method. Each parcel test builds a value, sends it through roundTrip and
 * compares fields on the copy. roundTrip owns the Parcel it obtains and recycles it before
 * returning. The last test wraps a stub in RemoteBinder, so asInterface has to build a proxy and
 * the call passes through transact and onTransact.
 */
package ads.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.Arrays;

import adsapi.VideoOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the client sends across the binder reads back through the creators the parcels name. */
@RunWith(RobolectricTestRunner.class)
public class ClientParcelsJobsTest {

    /**
     * The value is written and then the parcel is rewound to position zero before the creator
     * reads. Without setDataPosition(0), the creator would start reading after the written data.
     */
    static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void requestParcelReadsBackWithItsFields() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        AdRequestParcel sent = new AdRequestParcel(8, 1234L, extras, 1, Arrays.asList("cars", "boats"), true, 2,
                false, "https://example.test/page", null, null, "agent", null, null, Arrays.asList("device"),
                "ppid", "custom", false, new StringPairParcel("a", "b"), 3, "query", Arrays.asList("https://n.test"),
                4, "session");

        AdRequestParcel back = roundTrip(sent, AdRequestParcel.CREATOR);

        // Whole-object equality and matching hash codes are checked first. The field checks that
        // follow pin down the bundle extra, the keyword list, the content URL and the nested
        // string pair by value.
        assertEquals(sent, back);
        assertEquals(sent.hashCode(), back.hashCode());
        assertEquals("v", back.extras.getString("k"));
        assertEquals(Arrays.asList("cars", "boats"), back.keywords);
        assertEquals("https://example.test/page", back.contentOrigin);
        assertEquals("a", back.stringPair.key);
        assertEquals("b", back.stringPair.value);
    }

    @Test
    public void adSizeReadsBackWithItsSupportedSizes() {
        AdSizeHolder inner = new AdSizeHolder("320x50_mb", 50, 150, false, 320, 960, null,
                false, false, false, false, false, false, false, false);
        // The outer size carries one nested size whose own array is null, so one round trip covers
        // a nested parcelable array and a null array inside it. The constructor takes height
        // before width: 90 is read back as height and 728 as width.
        AdSizeHolder sent = new AdSizeHolder("multi", 90, 270, false, 728, 2184, new AdSizeHolder[] {inner},
                false, true, false, false, false, false, false, true);

        AdSizeHolder back = roundTrip(sent, AdSizeHolder.CREATOR);

        assertEquals("multi", back.format);
        assertEquals(728, back.width);
        assertEquals(90, back.height);
        assertTrue(back.fluid);
        assertTrue(back.flag16);
        assertEquals(1, back.supportedSizes.length);
        assertEquals("320x50_mb", back.supportedSizes[0].format);
        assertEquals(320, back.supportedSizes[0].width);
        assertNull(back.supportedSizes[0].supportedSizes);
    }

    @Test
    public void videoOptionsTravelAsTheirParcel() {
        // The three VideoOptions arguments (false, true, true) come back in order as flag1, flag2
        // and flag3.
        AdListenerAdapter back = roundTrip(new AdListenerAdapter(new VideoOptions(false, true, true)), AdListenerAdapter.CREATOR);
        assertFalse(back.flag1);
        assertTrue(back.flag2);
        assertTrue(back.flag3);
        // Default options start muted.
        assertTrue(new AdListenerAdapter(new VideoOptions()).flag1);
    }

    @Test
    public void paidEventValueReadsBack() {
        // The three constructor values come back in the fields content, format and id: 2, "EUR"
        // and 1500.
        AdResultParcel back = roundTrip(new AdResultParcel(2, "EUR", 1500L), AdResultParcel.CREATOR);
        assertEquals(2, back.content);
        assertEquals("EUR", back.format);
        assertEquals(1500L, back.id);
    }

    /** A binder that hands calls to its target as one of another process would. */
    static final class RemoteBinder extends Binder {
        final Binder target;
        RemoteBinder(Binder target) { this.target = target; }
        /**
         * Returning null here makes asInterface treat this binder as belonging to another process,
         * so it wraps it in a proxy instead of handing back the local stub.
         */
        @Override public IInterface queryLocalInterface(String descriptor) { return null; }
        @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The marshalled data is forwarded to the target's transact, so the stub unmarshals
            // exactly what the proxy wrote. A mismatch in transaction code or argument order
            // between the two would surface here.
            return target.transact(code, data, reply, flags);
        }
    }

    @Test
    public void appEventReachesTheListenerOfAnotherProcess() {
        // A two-slot array lets the anonymous listener record both name and data from inside the
        // callback, because captured locals must be effectively final.
        final String[] received = new String[2];
        AppEventListenerStub listener = new AppEventListenerStub() {
            @Override public void onAppEvent(String name, String data) { received[0] = name; received[1] = data; }
        };
        AdStateHolder remote = AppEventListenerStub.asInterface(new RemoteBinder(listener));
        assertTrue(remote instanceof AppEventListenerProxy);
        // The call runs synchronously through transact, so received is already filled when the
        // assertion runs.
        remote.onAppEvent("level", "3");
        assertArrayEquals(new String[] {"level", "3"}, received);
    }
}

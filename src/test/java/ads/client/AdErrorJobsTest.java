/*
 * Checks how an AdErrorParcel becomes an app-side error. After a round trip through a Parcel,
 * toAdError yields a LoadAdError with code, message, domain, a nested cause and response info. In
 * this process the response info binder resolves to the implementation itself, and to a
 * ResponseInfoProxy when RemoteBinder hides the local interface. A missing binder or cause leaves
 * those fields null, and toErrorInfo keeps one cause level.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Collections;
import java.util.List;

import adcore.AdError;
import adcore.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Load errors: a load error sent as AdErrorParcel reaches the app as LoadAdError with its response info. */
@RunWith(RobolectricTestRunner.class)
public class AdErrorJobsTest {

    /**
     * Fixed answers that the proxy test reads back; the null loaded adapter response checks that a
     * null result crosses the binder as null.
     */
    static final class FixedResponseInfo extends ResponseInfoStub {
        @Override public String getResponseId() { return "response-7"; }
        @Override public String getMediationAdapterClassName() { return "app.Adapter"; }
        @Override public List getAdapterResponses() { return Collections.singletonList(new AdapterResponseParcel()); }
        @Override public AdapterResponseParcel getLoadedAdapterResponse() { return null; }
        @Override public Bundle getResponseExtras() { Bundle b = new Bundle(); b.putString("k", "v"); return b; }
    }

    /** Hands calls to the stub as a binder of another process would: no local interface. */
    static final class RemoteBinder extends Binder {
        final Binder target;
        RemoteBinder(Binder target) { this.target = target; }
        /**
         * Returning null makes any local-interface lookup miss, so callers must build a proxy and
         * talk through transact.
         */
        @Override public IInterface queryLocalInterface(String descriptor) { return null; }
        @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Runs the target's own transaction handling on the same data and reply parcels, so
            // the proxy's marshalling and the stub's unmarshalling both execute.
            return target.transact(code, data, reply, flags);
        }
    }

    static AdErrorParcel throughParcel(AdErrorParcel error) {
        Parcel parcel = Parcel.obtain();
        error.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; rewinding to 0 lets the creator read from the
        // start.
        parcel.setDataPosition(0);
        AdErrorParcel back = AdErrorParcel.CREATOR.createFromParcel(parcel);
        // Recycled only after the creator has read everything it needs.
        parcel.recycle();
        return back;
    }

    @Test
    public void loadErrorJob_parcelBecomesLoadAdErrorWithCauseAndResponseInfo() {
        FixedResponseInfo info = new FixedResponseInfo();
        AdErrorParcel cause = new AdErrorParcel(1, "inner", "adapter.domain", null, null);
        // The outer error carries both a nested cause and the response info, so one round trip
        // covers every optional field.
        AdErrorParcel sent = new AdErrorParcel(3, "No fill.", "com.google.android.gms.ads", cause, info);

        LoadAdError error = throughParcel(sent).toAdError();

        assertEquals(3, error.code);
        assertEquals("No fill.", error.message);
        assertEquals("com.google.android.gms.ads", error.domain);
        assertEquals(1, error.cause.code);
        assertEquals("inner", error.cause.message);
        assertEquals("adapter.domain", error.cause.domain);
        // Same process: the response info is the implementation itself.
        assertSame(info, error.responseInfo.holder);
        assertEquals("response-7", error.responseInfo.getResponseId());
    }

    @Test
    public void responseInfoOfAnotherProcessIsReadThroughTheProxy() {
        IBinder remote = new RemoteBinder(new FixedResponseInfo());
        LoadAdError error = new AdErrorParcel(0, "Internal error.", "d", null, remote).toAdError();

        AdViewHolder holder = error.responseInfo.holder;
        assertTrue(holder instanceof ResponseInfoProxy);
        assertEquals("response-7", holder.getResponseId());
        assertEquals("app.Adapter", holder.getMediationAdapterClassName());
        assertEquals(1, holder.getAdapterResponses().size());
        assertNull(holder.getLoadedAdapterResponse());
        assertEquals("v", holder.getResponseExtras().getString("k"));
    }

    @Test
    public void errorWithoutBinderOrCause() {
        LoadAdError error = new AdErrorParcel(2, "Network error.", "d", null, null).toAdError();
        assertNull(error.responseInfo);
        assertNull(error.cause);

        // toErrorInfo returns a plain AdError whose cause, code 9, has no cause of its own.
        AdError plain = new AdErrorParcel(2, "m", "d", new AdErrorParcel(9, "c", "e", null, null), null).toErrorInfo();
        assertEquals(9, plain.cause.code);
        assertNull(plain.cause.cause);
    }
}

/*
 * Checks that the client API stub unpacks each creation transaction in argument order and returns
 * the interface its factory method made. Factory records every argument and prefixes the unit id
 * by method. Each assertion therefore shows which method a transaction code reached and that every
 * argument landed in its slot. call plays the caller's side of a binder transaction.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.H5AdsEventListener;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;
import app.ads.ParcelUtil;
import app.ads.RequestInfo;
import app.ads.RequestInfoStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client API's binder hands each creation call to its factory with the arguments in order. */
@RunWith(RobolectricTestRunner.class)
public class ClientApiJobsTest {

    /**
     * A binder that is its own interface, so the stub can write it to the reply and the test can
     * check the returned binder with assertSame.
     */
    static final class Made extends Binder implements IInterface {
        @Override public IBinder asBinder() { return this; }
    }

    static final class Factory extends ClientApiStub {
        final Made made = new Made();
        Object context;
        AdSizeHolder adSize;
        String adUnitId;
        RequestInfo requestInfo;
        int version;

        /**
         * Unwraps the context so the test can compare it with the original object; returns the
         * same Made on every call.
         */
        IInterface record(ObjectWrapper context, AdSizeHolder adSize, String adUnitId, RequestInfo requestInfo, int version) {
            this.context = ObjectUnwrapper.unwrap(context);
            this.adSize = adSize;
            this.adUnitId = adUnitId;
            this.requestInfo = requestInfo;
            this.version = version;
            return made;
        }
        @Override public IInterface createBannerAdManager(ObjectWrapper c, AdSizeHolder s, String u, RequestInfo r, int v) { return record(c, s, u, r, v); }
        /**
         * The prefix shows that the interstitial method ran, not the banner one.
         */
        @Override public IInterface createInterstitialAdManager(ObjectWrapper c, AdSizeHolder s, String u, RequestInfo r, int v) { return record(c, s, "interstitial:" + u, r, v); }
        @Override public IInterface createAdLoaderBuilder(ObjectWrapper c, String u, RequestInfo r, int v) { return null; }
        @Override public IInterface createNativeAdViewDelegate(ObjectWrapper a, ObjectWrapper b) { return null; }
        @Override public IInterface createRewardedVideoAd(ObjectWrapper c, RequestInfo r, int v) { return null; }
        @Override public IInterface createAdOverlay(ObjectWrapper a) { return null; }
        @Override public IInterface getMobileAdsSettingsManager(ObjectWrapper c, int v) { return null; }
        /**
         * The search method takes no request info, so null is recorded in its place.
         */
        @Override public IInterface createSearchAdManager(ObjectWrapper c, AdSizeHolder s, String u, int v) { return record(c, s, "search:" + u, null, v); }
        @Override public IInterface createNativeAdViewHolderDelegate(ObjectWrapper a, ObjectWrapper b, ObjectWrapper d) { return null; }
        @Override public IInterface createRewardedAd(ObjectWrapper c, String u, RequestInfo r, int v) { return null; }
        @Override public IInterface createAppOpenAdManager(ObjectWrapper c, AdSizeHolder s, String u, RequestInfo r, int v) { return null; }
        @Override public IInterface createSignalGenerator(ObjectWrapper c, RequestInfo r, int v) { return null; }
        @Override public IInterface createOutOfContextTester(ObjectWrapper c, RequestInfo r, int v) { return null; }
        @Override public IInterface createH5AdManager(ObjectWrapper c, RequestInfo r, int v, H5AdsEventListener l) { return null; }
    }

    /**
     * Only its identity matters: the interstitial test checks that this same object arrives as
     * requestInfo.
     */
    static final class Adapters extends RequestInfoStub {
        @Override public app.ads.AdServiceInterface4 createAdapter(String adapterClassName) { return null; }
        @Override public app.ads.MediationAdapterService createRtbAdapter(String adapterClassName) { return null; }
    }

    static IBinder call(Factory api, int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        // Rewinds the request so the stub reads from the interface token onward.
        data.setDataPosition(0);
        api.transact(code, data, reply, 0);
        reply.setDataPosition(0);
        // Rethrows an exception the stub wrote into the reply, so a failed call fails the test
        // here instead of reading a bogus binder.
        reply.readException();
        IBinder result = reply.readStrongBinder();
        data.recycle();
        reply.recycle();
        return result;
    }

    static Parcel request() {
        Parcel data = Parcel.obtain();
        // The token comes before the arguments, matching the order in which a binder stub checks a
        // transaction.
        data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi");
        return data;
    }

    @Test
    public void interstitialManagerIsMadeWithTheSentArguments() throws RemoteException {
        Factory api = new Factory();
        Object context = new Object();
        Adapters adapters = new Adapters();
        AdSizeHolder size = new AdSizeHolder("interstitial_mb", 0, 0, true, 0, 0, null,
                false, false, false, false, false, false, false, false);

        Parcel data = request();
        // Arguments go in the stub's reading order: wrapped context, size, unit id, adapter
        // creator, version. Swapping any two would shift every later read.
        ParcelUtil.writeStrongInterface(data, ObjectUnwrapper.wrap(context));
        ParcelUtil.writeParcelable(data, size);
        data.writeString("unit-1");
        ParcelUtil.writeStrongInterface(data, adapters);
        data.writeInt(221310000);

        assertSame(api.made, call(api, 2, data));
        assertSame(context, api.context);
        assertEquals("interstitial_mb", api.adSize.format);
        assertEquals("interstitial:unit-1", api.adUnitId);
        // A binder of this process comes back as the same object, so assertSame holds.
        assertSame(adapters, api.requestInfo);
        assertEquals(221310000, api.version);
    }

    @Test
    public void searchManagerCarriesNoAdapterCreatorAndRetiredCodesGiveNull() throws RemoteException {
        Factory api = new Factory();
        Parcel data = request();
        ParcelUtil.writeStrongInterface(data, ObjectUnwrapper.wrap(new Object()));
        ParcelUtil.writeParcelable(data, new AdSizeHolder("search_v2", 0, 0, false, 0, 0, null,
                false, false, false, false, false, false, false, false));
        data.writeString("unit-2");
        // The version follows the unit id directly, with no adapter creator in between.
        data.writeInt(7);
        assertSame(api.made, call(api, 10, data));
        assertEquals("search:unit-2", api.adUnitId);
        assertEquals(7, api.version);

        Parcel retired = request();
        ParcelUtil.writeStrongInterface(retired, ObjectUnwrapper.wrap(new Object()));
        // Code 4 with only a context gives a null binder in the reply.
        assertNull(call(api, 4, retired));
    }
}

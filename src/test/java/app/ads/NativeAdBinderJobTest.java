/*
 * Checks that UnifiedNativeAdProxy forwards each call to a local UnifiedNativeAdStub subclass and
 * returns its answers. It also checks that AdResponseAdapter reads the remote ad through that
 * proxy and passes paid events back to the app. The stub records the loaded request, the callback
 * holder it is given and how often it is destroyed, so each test can check that a call reached it
 * with its argument.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.client.AdCallbackHolder;
import ads.client.AdResultParcel;
import ads.client.AdStateHolder;
import ads.client.AdViewHolder;
import ads.client.PaidEventListener;
import ads.client.VideoController;
import adsapi.AdInfoFactory;

/** Native ad job: the client's calls on a unified native ad cross the binder to the ad's stub. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdBinderJobTest {

    /**
     * Every getter returns a distinct fixed value, so a proxy that routed a call to the wrong
     * method would return the wrong value and fail the matching assert.
     */
    static final class NativeAd extends UnifiedNativeAdStub {
        Bundle loaded;
        AdCallbackHolder callback;
        int destroyed;

        @Override public void initialize() { }
        @Override public void destroy() { destroyed++; }
        @Override public boolean isLoading() { return false; }
        @Override public boolean loadAd(Bundle request) { loaded = request; return true; }
        /**
         * Readiness depends only on a stored request, so isReady turns true only after loadAd has
         * reached the stub.
         */
        @Override public boolean isReady() { return loaded != null; }
        @Override public void pause() { }
        @Override public void resume() { }
        @Override public void setCallback(AdCallbackHolder holder) { callback = holder; }
        @Override public void recordImpression(Bundle impressionData) { }
        @Override public void setAppEventListener(AdStateHolder listener) { }
        @Override public void setOnPaidEvent(PaidEventListener listener) { }
        @Override public void setAdapterExtras(Bundle extras) { }
        @Override public void setListener(AdListenerBinder listener) { }
        @Override public String getMediationId() { return "mediation"; }
        @Override public VideoController getAdManager() { return null; }
        @Override public ObjectWrapper getMediationAdapter() { return ObjectUnwrapper.wrap("adapter"); }
        @Override public ObjectWrapper getOverrideAdapter() { return ObjectUnwrapper.wrap("override"); }
        /**
         * Returning the loaded bundle lets the test follow one request through the proxy in both
         * directions.
         */
        @Override public Bundle getExtras() { return loaded; }
        @Override public AdInfo getIcon() { return null; }
        @Override public String getBody() { return "body"; }
        @Override public List getAdapterList() { return Arrays.asList("a1"); }
        @Override public String getCategory() { return "games"; }
        @Override public String getHeadline() { return "headline"; }
        @Override public MediaInfoService getMediaContent() { return null; }
        @Override public String getAdvertiser() { return "advertiser"; }
        @Override public String getPrice() { return "1.00"; }
        @Override public AdViewHolder getAdSize() { return null; }
        @Override public double getStarRating() { return 4.5; }
        @Override public String getStore() { return "store"; }
        @Override public VideoController getVideoController() { return null; }
        @Override public List getImages() { return Arrays.asList("image"); }
    }

    @Test
    public void nativeAdProxyReachesItsStubWithArgumentsAndAnswers() {
        NativeAd ad = new NativeAd();
        UnifiedNativeAdProxy proxy = new UnifiedNativeAdProxy(ad);

        Bundle request = new Bundle();
        request.putString("unit", "native-1");
        assertTrue(proxy.loadAd(request));
        assertEquals("native-1", ad.loaded.getString("unit"));
        assertTrue(proxy.isReady());
        assertEquals("native-1", proxy.getExtras().getString("unit"));

        assertEquals("headline", proxy.getHeadline());
        assertEquals("body", proxy.getBody());
        assertEquals("games", proxy.getCategory());
        assertEquals("advertiser", proxy.getAdvertiser());
        assertEquals("store", proxy.getStore());
        assertEquals("1.00", proxy.getPrice());
        assertEquals("mediation", proxy.getMediationId());
        assertEquals(4.5, proxy.getStarRating(), 0.0);
        assertEquals(Arrays.asList("image"), proxy.getImages());
        assertEquals(Arrays.asList("a1"), proxy.getAdapterList());
        // The stub wraps the string before it crosses the proxy, and unwrapping gives back the
        // mediation adapter, which is distinct from the override adapter the response adapter
        // reports.
        assertEquals("adapter", ObjectUnwrapper.unwrap(proxy.getMediationAdapter()));
        assertNull(proxy.getIcon());

        proxy.destroy();
        // One destroy through the proxy must give exactly one destroy on the stub.
        assertEquals(1, ad.destroyed);
    }

    @Test
    public void appFacingNativeAdReadsTheRemoteAdAndHandsOnItsPaidEvents() throws Exception {
        NativeAd ad = new NativeAd();
        AdResponseAdapter nativeAd = new AdResponseAdapter(new UnifiedNativeAdProxy(ad));
        // The response adapter's result is the stub's override adapter, not its mediation adapter.
        assertEquals("override", ObjectUnwrapper.unwrap((ObjectWrapper) nativeAd.getResult()));
        assertNull(nativeAd.getResponseInfo());
        assertNull(nativeAd.mainImage);

        AdInfoFactory[] paid = new AdInfoFactory[1];
        // Setting the listener has to hand a callback holder to the stub, since the next line
        // calls through ad.callback.
        nativeAd.setListener(value -> paid[0] = value);
        // The paid event enters on the stub's side, and the listener must see its currency and
        // micro value unchanged, USD and 1500.
        ad.callback.onAdResult(new AdResultParcel(2, "USD", 1500L));
        assertEquals("USD", paid[0].currencyCode);
        assertEquals(1500L, paid[0].valueMicros);
    }
}

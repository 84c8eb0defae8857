/*
 * Checks that the adapter's forwarders turn the network's own ad callbacks into calls on the
 * mediation host, each passing the same adapter. A recorder that implements every host listener
 * keeps the events in arrival order, along with the last native mapper and the last load error.
 * Banner and full-screen events go through the event forwarder and the unsubscriber. A native load
 * is turned into a mapper of the ad's assets. A loaded interstitial is stored on the adapter and
 * given a full-screen callback that reports to the host.
 */
package app.ads.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adcore.FullScreenContentCallback;
import adcore.LoadAdError;
import adcore.ResponseInfo;
import android.app.Activity;
import app.ads.interstitial.InterstitialAdBase;
import ads.client.VideoController;
import com.google.ads.mediation.AbstractAdViewAdapter;
import mediation.BannerListener;
import mediation.MediationListener;
import mediation.NativeAdListener;
import mediation.NativeMapperBase;
import nativead.NativeCallbacks;
import nativead.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network's own adapter reports its ads' events to the mediation host. */
@RunWith(RobolectricTestRunner.class)
public class MediationAdapterJobsTest {

    /**
     * One adapter is shared by every test. The recorder checks that each callback carries this
     * exact instance, and a loaded interstitial is left stored on it.
     */
    static final AbstractAdViewAdapter ADAPTER = new AbstractAdViewAdapter() {};

    /**
     * Keeps the full-screen content callback it is given, so the test can fire the show and
     * dismiss events itself.
     */
    static final class Interstitial extends InterstitialAdBase {
        FullScreenContentCallback callback;
        @Override public void setAdListener(adsapi.AdMetadataListener listener) {}
        @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        @Override public ResponseInfo getResponseInfo() { return null; }
        @Override public void setImmersiveMode(boolean enable) {}
        @Override public void show(Activity activity) {}
    }

    static final class Recorder implements BannerListener, MediationListener, NativeAdListener {
        final List<String> events = new ArrayList<>();
        NativeMapperBase mapper;
        LoadAdError error;

        /**
         * Fails the test at once if a forwarder passes any adapter other than the shared one, then
         * logs the event.
         */
        void add(AbstractAdViewAdapter adapter, String event) {
            assertSame(ADAPTER, adapter);
            events.add(event);
        }
        @Override public void onAdLoaded(AbstractAdViewAdapter a) { add(a, "loaded"); }
        /**
         * A native load also keeps the mapper, so its copied assets can be checked afterwards.
         */
        @Override public void onAdLoaded(AbstractAdViewAdapter a, NativeMapperBase m) { add(a, "loaded"); mapper = m; }
        @Override public void onAdFailedToLoad(AbstractAdViewAdapter a, LoadAdError e) { add(a, "failed"); error = e; }
        @Override public void onAdOpened(AbstractAdViewAdapter a) { add(a, "opened"); }
        @Override public void onAdClosed(AbstractAdViewAdapter a) { add(a, "closed"); }
        @Override public void onAdClicked(AbstractAdViewAdapter a) { add(a, "clicked"); }
        @Override public void onAdImpression(AbstractAdViewAdapter a) { add(a, "impression"); }
        @Override public void onAdLeftApplication(AbstractAdViewAdapter a) { add(a, "left"); }
        /**
         * App events are logged as name=data, so ('level', '3') becomes 'level=3'.
         */
        @Override public void onAppEvent(AbstractAdViewAdapter a, String name, String data) { add(a, name + "=" + data); }
        @Override public void onNativeClick(AbstractAdViewAdapter a, NativeCallbacks ad) { add(a, "native"); }
        @Override public void onCustomClick(AbstractAdViewAdapter a, NativeCallbacks ad, String asset) { add(a, "custom:" + asset); }
    }

    @Test
    public void bannerEventsReachTheHostWithTheAdapter() {
        Recorder host = new Recorder();
        AdEventForwarder forwarder = new AdEventForwarder(ADAPTER, host);
        LoadAdError error = new LoadAdError(3, "No fill.", "d", null, null);

        forwarder.onAdOpened();
        forwarder.onAdClicked();
        forwarder.onAdImpression();
        forwarder.onAppEvent("level", "3");
        forwarder.onAdClosed();
        forwarder.onAdFailedToLoad(error);

        assertEquals(List.of("opened", "clicked", "impression", "level=3", "closed", "failed"), host.events);
        // The error must reach the host as the same object, not as a copy.
        assertSame(error, host.error);

        // A fresh unsubscriber is used for each call. Showing reports opened and dismissal reports
        // closed, appended after the six earlier events at indices 6 and 7.
        new AdapterUnsubscriber(ADAPTER, host).onAdShowedFullScreenContent();
        new AdapterUnsubscriber(ADAPTER, host).onAdDismissedFullScreenContent();
        assertEquals(List.of("opened", "closed"), host.events.subList(6, 8));
    }

    @Test
    public void loadedNativeAdReachesTheHostAsAMapperOfItsAssets() {
        Recorder host = new Recorder();
        // One image serves as both the icon and the only image, so the mapper's icon can be
        // checked by identity.
        UnifiedNativeAd.Image icon = new UnifiedNativeAd.Image() {};
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            @Override public String getHeadline() { return "Headline"; }
            @Override public List<Image> getImages() { return Collections.singletonList(icon); }
            @Override public String getBody() { return "Body"; }
            @Override public Image getIcon() { return icon; }
            @Override public String getCallToAction() { return "Install"; }
            @Override public String getAdvertiser() { return "Maker"; }
            @Override public Double getStarRating() { return 4.5; }
            @Override public String getStore() { return "Store"; }
            @Override public String getPrice() { return "Free"; }
            @Override public Bundle getExtras() { return extras; }
            @Override public VideoController getVideoController() { return null; }
        };

        NativeAdEventForwarder forwarder = new NativeAdEventForwarder(ADAPTER, host);
        forwarder.onUnifiedNativeAdLoaded(ad);
        // A custom click on the headline asset arrives as 'custom:headline'; the ad passed is null
        // because the recorder ignores it.
        forwarder.onCustomClick(null, "headline");
        forwarder.onAdImpression();
        forwarder.onAdLeftApplication();

        NativeMapperBase mapper = host.mapper;
        assertEquals("Headline", mapper.headline);
        assertEquals("Body", mapper.body);
        assertSame(icon, mapper.icon);
        assertEquals("Install", mapper.callToAction);
        assertEquals(Double.valueOf(4.5), mapper.starRating);
        assertEquals("v", mapper.extras.getString("k"));
        // The adapter records impressions and handles clicks itself, so the host does neither.
        assertTrue(mapper.overrideImpressionRecording);
        assertTrue(mapper.overrideClickHandling);
        // The impression the adapter records is reported to the host.
        assertEquals(List.of("loaded", "custom:headline", "impression", "left"), host.events);
    }

    @Test
    public void loadedInterstitialIsKeptOnTheAdapterAndReportsItsContentToTheHost() {
        Recorder host = new Recorder();
        Interstitial ad = new Interstitial();
        InterstitialLoadCallbackBridge bridge = new InterstitialLoadCallbackBridge(ADAPTER, host);

        // Loading stores the ad on the adapter and sets the full-screen callback on it. The next
        // two lines call that callback, so they would fail with a null callback otherwise.
        bridge.onAdLoaded(ad);
        ad.callback.onAdShowedFullScreenContent();
        ad.callback.onAdDismissedFullScreenContent();
        // A later load failure still reaches the host, with its code 2 kept.
        bridge.onAdFailedToLoad(new LoadAdError(2, "Network error.", "d", null, null));

        assertSame(ad, ADAPTER.mInterstitialAd);
        assertEquals(List.of("loaded", "opened", "closed", "failed"), host.events);
        assertEquals(2, host.error.code);
    }
}

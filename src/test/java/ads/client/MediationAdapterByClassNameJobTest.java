/*
 * Verifies that the network adapter, created by class name through the adapter creator, loads
 * banners and interstitials through the ad client. This is checked both by direct calls and
 * through MediationAdapterProxy. Requests, the banner listener, the banner size and the banner
 * view are captured in static fields of ClientJobsTest, which each test clears before loading so
 * that request counts start at zero. Listener callbacks are recorded by a dynamic proxy that
 * appends the name of each invoked method.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import com.google.ads.mediation.AbstractAdViewAdapter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdCallbackListener;
import app.ads.AdClientWrapper;
import app.ads.CallbackHolder;
import app.ads.Context2;
import app.ads.MediationAdapterProxy;
import app.ads.MediationAdapterWrapper;
import app.ads.ObjectUnwrapper;

/**
 * The network's own adapter, made by class name through the app's adapter creator as the
 * adapter initializer makes it, loads a banner and an interstitial through the ad client and
 * reports each load to the mediation listener.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationAdapterByClassNameJobTest {

    /**
     * Each AdCallbackListener call appends its method name and returns null. The list therefore
     * shows which callbacks fired and in what order.
     */
    static AdCallbackListener recorder(List<String> events) {
        return (AdCallbackListener) Proxy.newProxyInstance(MediationAdapterByClassNameJobTest.class.getClassLoader(),
                new Class[] {AdCallbackListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
    }

    @Test
    public void networkAdapterLoadsABannerAndAnInterstitialThroughTheMediationListener() throws Exception {
        Context app = ClientJobsTest.appWithClientApi();
        AdClientWrapper adapter = new Context2(new CallbackHolder())
                .createAdapter("com.google.ads.mediation.admob.AdMobAdapter", new JSONObject());
        // Creation by class name wraps the network adapter in MediationAdapterWrapper instead of
        // returning it bare.
        assertEquals(MediationAdapterWrapper.class, adapter.client.getClass());
        AdRequestParcel request = AdConfig.DEFAULT.buildRequest(app, ClientJobsTest.request());

        ClientJobsTest.requests.clear();
        List<String> bannerEvents = new ArrayList<>();
        // A 320x50 size passed in here reaches the network as format "320x50_as". The ad unit id
        // travels in the first JSON string.
        adapter.loadBannerAd(app, new AdSizeHolder(app, new adsapi.AdSize(320, 50)), request,
                "{\"adUnitId\":\"unit-banner\"}", "{}", recorder(bannerEvents));
        assertEquals("320x50_as", ClientJobsTest.bannerSize.format);
        assertEquals(1, ClientJobsTest.requests.size());
        // The banner load is completed by hand through the captured listener. After that, the
        // recorder holds exactly one onAdLoaded.
        ClientJobsTest.bannerListener.onAdLoaded();
        assertEquals(List.of("onAdLoaded"), bannerEvents);
        View banner = adapter.getView();
        // The adapter's view is a ViewGroup whose first child is the network's banner view.
        assertSame(ClientJobsTest.bannerView, ((android.view.ViewGroup) banner).getChildAt(0));

        List<String> interstitialEvents = new ArrayList<>();
        // Unlike the banner, the interstitial reports onAdLoaded with no manual trigger, and it
        // adds the second recorded request.
        adapter.loadInterstitialAd(app, request, "{\"adUnitId\":\"unit-interstitial\"}", "{}", recorder(interstitialEvents));
        assertEquals(List.of("onAdLoaded"), interstitialEvents);
        AbstractAdViewAdapter network = (AbstractAdViewAdapter) MediationAdapterWrapper.getAdapter((MediationAdapterWrapper) adapter.client);
        assertNotNull(network.mInterstitialAd);
        assertEquals(2, ClientJobsTest.requests.size());
    }

    /** The proxy of an adapter in another process and the adapter's stub agree on code and order. */
    @Test
    public void bannerLoadSentThroughTheProxyReachesTheAdapterAndItsViewComesBack() throws Exception {
        Context app = ClientJobsTest.appWithClientApi();
        MediationAdapterWrapper wrapper = (MediationAdapterWrapper) new CallbackHolder()
                .createAdapter("com.google.ads.mediation.admob.AdMobAdapter");
        // Calls on this proxy reach the wrapper, so the load checks that the proxy's transaction
        // codes and argument order match what the wrapper reads.
        MediationAdapterProxy remote = new MediationAdapterProxy(wrapper);
        ClientJobsTest.requests.clear();

        remote.loadBannerAd(ObjectUnwrapper.wrap(app), new AdSizeHolder(app, new adsapi.AdSize(300, 250)),
                AdConfig.DEFAULT.buildRequest(app, ClientJobsTest.request()), "{\"adUnitId\":\"unit-remote\"}", "{}", null);

        assertEquals("300x250_as", ClientJobsTest.bannerSize.format);
        assertEquals(1, ClientJobsTest.requests.size());
        // getView returns a wrapped object. It is unwrapped here to the ViewGroup that holds the
        // network's banner view.
        android.view.ViewGroup banner = (android.view.ViewGroup) ObjectUnwrapper.unwrap(remote.getView());
        assertSame(ClientJobsTest.bannerView, banner.getChildAt(0));
    }
}

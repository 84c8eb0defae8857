package app.ads;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;
import ads.client.VideoController;

/**
 * J13: the bidding signals of an ad request, collected from each RTB adapter that the ad unit's
 * settings name, made through the app's adapter creator; an adapter's failure is passed on.
 */
@RunWith(RobolectricTestRunner.class)
public class SignalsJ13JobTest {
    /** An app's bidding adapter: its signals are the extras it is handed. */
    public static class EchoRtbAdapter implements MediationAdapterService {
        @Override public void initializeAdapter(ObjectWrapper context, String adUnit, Bundle serverParameters, Bundle extras, AdSizeHolder adSize, AdCallbacks callbacks) {
            callbacks.onAdShown(adUnit + ":" + serverParameters.getString("key") + ":" + extras.getString("token"));
        }
        @Override public IBinder asBinder() { return null; }
        @Override public VideoController getAdapterView() { return null; }
        @Override public boolean isLoading(ObjectWrapper c) { return false; }
        @Override public VersionInfo2 getSdkVersionInfo() { return null; }
        @Override public void loadAppOpenAdWithDetails(String u, String p, AdRequestParcel r, ObjectWrapper c, RewardedLoadParams l, AdCallbackListener a) { }
        @Override public boolean isAdapterInitialized(ObjectWrapper c) { return false; }
        @Override public void loadBannerWithSize(String u, String p, AdRequestParcel r, ObjectWrapper c, BannerLoadParams l, AdCallbackListener a, AdSizeHolder s) { }
        @Override public void loadInterstitial(String u, String p, AdRequestParcel r, ObjectWrapper c, InterstitialLoadParams l, AdCallbackListener a) { }
        @Override public void setAppId(String appId) { }
        @Override public VersionInfo2 getVersionInfo() { return null; }
        @Override public void loadBannerAdWithSize(String u, String p, AdRequestParcel r, ObjectWrapper c, BannerLoadParams l, AdCallbackListener a, AdSizeHolder s) { }
        @Override public void loadNativeAdWith(String u, String p, AdRequestParcel r, ObjectWrapper c, NativeLoadParams l, AdCallbackListener a) { }
        @Override public void loadNativeAdMapper(String u, String p, AdRequestParcel r, ObjectWrapper c, NativeLoadParams l, AdCallbackListener a, ParcelableRequestInfo i) { }
        @Override public void loadRewardedAdWithDetails(String u, String p, AdRequestParcel r, ObjectWrapper c, RewardedLoadParams l, AdCallbackListener a) { }
    }

    @Test
    public void signalsOfEachRtbAdapterAndAFailurePassedOn() throws Exception {
        String adapter = EchoRtbAdapter.class.getName();
        AdConfigManager settings = new AdConfigManager(Runnable::run);
        settings.addMediationConfig("banner", "unit-1", settings.parseRtbAdapters(
                new JSONObject().put("rtb_adapters", new JSONArray().put(adapter)).put("data", new JSONObject().put("token", "t1")), "banner"));
        settings.addMediationConfig("banner", "unit-1", settings.parseRtbAdapters(
                new JSONObject().put("rtb_adapters", new JSONArray().put("no.such.Adapter")), "banner"));
        Bundle networkExtras = new Bundle();
        networkExtras.putString("key", "v1");
        Bundle extras = new Bundle();
        extras.putBundle(adapter, networkExtras);
        MediaConfig request = new MediaConfig();
        request.descriptor = new AdRequestParcel(8, -1L, extras, -1, null, false, -1, false, null,
                null, null, null, null, null, null, null, null, false, null, -1, null, null, 0, null);
        request.path = "unit-1";
        request.header = new AdSizeHolder();
        Context2 adapterCreator = new Context2(new CallbackHolder());
        ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
        SignalCollector3 collector = new SignalCollector3(new ListeningExecutorAdapter(Runnable::run, null), scheduler, "banner",
                settings, RuntimeEnvironment.getApplication(), request, new RtbAdapterCache(adapterCreator), adapterCreator);

        JSONArray signals = (JSONArray) collector.collectSignals().get();
        scheduler.shutdownNow();

        assertEquals(2, signals.length());
        JSONObject first = signals.getJSONObject(0);
        JSONObject second = signals.getJSONObject(1);
        JSONObject echo = adapter.equals(first.getString("adapter")) ? first : second;
        JSONObject missing = echo == first ? second : first;
        assertEquals("banner:v1:t1", echo.getString("signals"));
        assertEquals("no.such.Adapter", missing.getString("adapter"));
        assertEquals(true, missing.has("error"));
    }
}

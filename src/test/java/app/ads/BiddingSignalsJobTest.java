/*
 * Drives the signal generator end to end with an adapter defined in this test. The test registers
 * EchoRtbAdapter by class name as the RTB adapter of ad unit unit-1. It also stores per-adapter
 * extras under that same class name in the request. It then subscribes twice with one callback
 * that pushes each answer onto a blocking queue. The first answer must be the adapter's echoed
 * string and the second the failure. The static settings manager is cleared at the end because the
 * config was added to state shared by the whole process.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;
import ads.client.ClientApiImpl;
import ads.client.SignalGeneratorTask;
import ads.client.VideoController;

/**
 * Bidding signals from SignalGeneratorTask: the client API's signal generator collects the bidding signals of a
 * request from each RTB adapter that the ad unit's settings name, made through the app's adapter
 * creator, and hands them to the signal callback; a failure is passed on to it.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingSignalsJobTest {
    /** An app's bidding adapter: its signals are the extras it is handed. */
    public static class EchoRtbAdapter implements MediationAdapterService {
        /**
         * Joins its ad unit argument, the network extras' key value and the extras' token with
         * colons and reports the result through onAdShown. In this test the three parts come out
         * as banner, v1 and t1.
         */
        @Override public void initializeAdapter(ObjectWrapper context, String adUnit, Bundle serverParameters, Bundle extras, AdSizeHolder adSize, AdCallbacks callbacks) {
            callbacks.onAdShown(adUnit + ":" + serverParameters.getString("key") + ":" + extras.getString("token"));
        }
        /**
         * The remaining members return null or false, or do nothing.
         */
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
    public void signalsOfARequestReachTheSignalCallbackAndAFailureIsPassedOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The result of createAd is cast to RemoteBatchService, which is the type the test
        // subscribes through.
        RemoteBatchService generator = (RemoteBatchService) new SignalGeneratorTask(null, context, new CallbackHolder()).createAd(context, false);
        String adapter = EchoRtbAdapter.class.getName();
        // These settings are shared state reached through a static field, which is reset at the
        // end of the test.
        AdConfigManager settings = ClientApiImpl.mobileAdsManager.contentSettings;
        // The adapter's class name ties this config entry to the extras bundle below. The token in
        // data becomes t1 in the echo.
        settings.addMediationConfig("banner", "unit-1", settings.parseRtbAdapters(
                new JSONObject().put("rtb_adapters", new JSONArray().put(adapter)).put("data", new JSONObject().put("token", "t1")), "banner"));
        Bundle networkExtras = new Bundle();
        networkExtras.putString("key", "v1");
        Bundle extras = new Bundle();
        // Keying the network extras by the adapter class name is how v1 reaches the adapter.
        extras.putBundle(adapter, networkExtras);
        // Most fields are null or defaults. extras is the field the adapter's values come from.
        AdRequestParcel request = new AdRequestParcel(8, -1L, extras, -1, null, false, -1, false, null,
                null, null, null, null, null, null, null, null, false, null, -1, null, null, 0, null);
        // Answers are collected in a blocking queue and polled with a ten-second timeout rather
        // than read directly.
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        SignalCallbackStub callback = new SignalCallbackStub() {
            @Override public void onSuccess(String signals, String requestId, Bundle bundle) { answers.add(signals); }
            @Override public void onFailure(String error) { answers.add("failed"); }
        };

        generator.subscribe(ObjectUnwrapper.wrap(context), new ParcelableParams("banner", "unit-1", new AdSizeHolder(), request), callback);
        // The signals form a JSON array with one entry per adapter. This poll waits for the first
        // answer before the failing request is sent.
        JSONArray signals = new JSONArray(answers.poll(10, TimeUnit.SECONDS));
        // A request without its ad request fails, and the failure reaches the callback.
        generator.subscribe(ObjectUnwrapper.wrap(context), new ParcelableParams("banner", "unit-1", null, null), callback);

        // The adapter is handed banner as its ad unit, not unit-1.
        assertEquals("banner:v1:t1", signals.getString(0));
        // The second answer comes from the request whose size and ad request are null.
        assertEquals("failed", answers.poll(10, TimeUnit.SECONDS));
        ClientApiImpl.mobileAdsManager = null; // the process's settings manager is made afresh for the next test
    }
}

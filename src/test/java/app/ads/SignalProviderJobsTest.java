/*
 * Runs signal providers and handlers against Robolectric system services and the flag preferences.
 * Where flags matter, a test initializes FeatureFlags3, saves flags through the flag registry into
 * FlagsPrefs and commits, then reads the provider's collectSignals future again. Results are
 * checked as JSON written by an applier, SharedPreferences values, DeviceInfo readings,
 * VersionInfo and AppSetIdInfo fields, and the refresh rate a FrameReleaseHelper receives.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;

import ads.client.AdServiceRegistry;
import ads.core.AdSharedPreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

/** Signal providers of an ad request, run as the signal collector runs them. */
@RunWith(RobolectricTestRunner.class)
public class SignalProviderJobsTest {

    /**
     * Builds a fake codec with one MIME type; the encoder flag is set on both the info and its
     * capabilities.
     */
    private static MediaCodecInfo codec(String name, String mime, boolean encoder) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(encoder).setColorFormats(new int[] {21}).build())
                .build();
    }

    @Test
    public void videoDecoderSignalListsTheDecodersOfEachFlaggedMimeType() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        // Registers an AVC decoder, an AVC encoder and a VP9 decoder; only decoders of types
        // listed in the tags flag are reported.
        ShadowMediaCodecList.addCodec(codec("dec.avc", "video/avc", false));
        ShadowMediaCodecList.addCodec(codec("enc.avc", "video/avc", true));
        ShadowMediaCodecList.addCodec(codec("dec.vp9", "video/x-vnd.on2.vp9", false));
        VersionedProvider provider = new VersionedProvider(AdExecutors.utilityExecutor);

        JSONObject none = new JSONObject();
        ((JsonApplier) provider.collectSignals().get()).applyTo(none);
        // With no tags flag the provider still writes a video_decoders object, but it is empty.
        assertEquals("{}", none.getJSONObject("video_decoders").toString());

        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        // tags is a comma-separated list of MIME types: avc lists only its decoder, hevc has no
        // codec and gets an empty array, and vp9, registered but unlisted, gets no key.
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0,
                new JSONObject().put("tags", "video/avc,video/hevc"));
        editor.commit();
        JSONObject json = new JSONObject();
        ((JsonApplier) provider.collectSignals().get()).applyTo(json);
        JSONObject decoders = json.getJSONObject("video_decoders");
        assertEquals("[\"dec.avc\"]", decoders.getJSONArray("video/avc").toString());
        assertEquals(0, decoders.getJSONArray("video/hevc").length());
        assertFalse(decoders.has("video/x-vnd.on2.vp9"));
    }

    @Test
    public void npaSignalStoresResetOnOrOffWithItsTimestamp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The store loads from the "admob" preferences file that prefs reads below, so the
        // handler's writes show up there.
        AdSharedPreferenceManager store = new AdSharedPreferenceManager();
        store.loadFromPreferences(context, "admob");
        NpaSettingsHandler handler = new NpaSettingsHandler(new ConfigSettings(store));
        SharedPreferences prefs = context.getSharedPreferences("admob", 0);

        // npa true without npa_reset stores 1 and the timestamp 7; the default 5 in each read
        // would show a missing write.
        handler.onSignalsReady(new JSONObject().put("npa", true).put("timestamp", 7L));
        assertEquals(1, prefs.getInt("sd_app_measure_npa", 5));
        assertEquals(7L, store.getSdAppMeasureNpaTs());
        // With npa_reset the stored value becomes -1.
        handler.onSignalsReady(new JSONObject().put("npa", true).put("npa_reset", true).put("timestamp", 8L));
        assertEquals(-1, prefs.getInt("sd_app_measure_npa", 5));
        // With no npa key the value is 0, and the timestamp still moves to 9.
        handler.onSignalsReady(new JSONObject().put("timestamp", 9L));
        assertEquals(0, prefs.getInt("sd_app_measure_npa", 5));
        assertEquals(9L, store.getSdAppMeasureNpaTs());
    }

    @Test
    public void contentInfoIsMergedIntoTheRequestsContentInfo() throws Exception {
        // The writer's keys overwrite or join the request's content_info: b goes from 2 to 3, a
        // stays, c is added.
        JSONObject request = new JSONObject().put("content_info", new JSONObject().put("a", 1).put("b", 2));
        new ContentInfoWriter2(new JSONObject().put("b", 3).put("c", 4)).applyTo(request);
        assertEquals("{\"a\":1,\"b\":3,\"c\":4}", request.getJSONObject("content_info").toString());

        JSONObject empty = new JSONObject();
        // When the request has no content_info, one is created holding the writer's keys.
        new ContentInfoWriter2(new JSONObject().put("c", 4)).applyTo(empty);
        assertEquals("{\"c\":4}", empty.getJSONObject("content_info").toString());
    }

    @Test
    public void deviceInfoSignalReadsDisplayAudioAndBatteryAndASnapshotKeepsWhatWasRead() {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        android.media.AudioManager audio = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Music volume 4 and a sticky battery broadcast with level 30 of scale 120 set up what
        // DeviceInfo reads.
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 4, 0);
        context.sendStickyBroadcast(new android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 30).putExtra("scale", 120).putExtra("status", android.os.BatteryManager.BATTERY_STATUS_FULL));

        DeviceInfo info = new DeviceInfo(context);
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, info.screenWidth);
        assertEquals(metrics.density, info.density, 0f);
        assertEquals(4, info.musicVolume);
        // Battery level is level over scale, 30 / 120 = 0.25, and status full counts as charging.
        assertEquals(0.25, info.batteryLevel, 1e-6);
        assertTrue(info.charging);

        // The snapshot keeps values such as country and screen height, while the volume, changed
        // to 7 afterwards, is read again on restore.
        DeviceInfoSnapshot snapshot = info.snapshot();
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 7, 0);
        DeviceInfo restored = new DeviceInfo(context, snapshot);
        assertEquals(info.country, restored.country);
        assertEquals(info.screenHeight, restored.screenHeight);
        assertEquals(7, restored.musicVolume);
    }

    @Test
    public void versionSignalIsReportedForTheFourFormatsWhenItsFlagIsOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        // The set stays mutable and the provider reads it on each call, so removing a format below
        // changes later results.
        java.util.Set<String> formats = new java.util.HashSet<>(java.util.Arrays.asList("app_open", "rewarded"));
        VersionInfoSupplier provider = new VersionInfoSupplier(AdExecutors.utilityExecutor, context, formats);
        // With version_signal_enabled unset, sdkVersion is null.
        assertNull(((VersionInfo) provider.collectSignals().get()).sdkVersion);

        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0, new JSONObject().put("version_signal_enabled", true));
        editor.commit();
        assertEquals("a.1.3.3-google_20200416", ((VersionInfo) provider.collectSignals().get()).sdkVersion);
        formats.remove("rewarded");
        // With only app_open left the version is null again, so app_open alone does not qualify.
        assertNull(((VersionInfo) provider.collectSignals().get()).sdkVersion);
    }

    @Test
    public void appSetIdSignalComesFromTheAppSetClientWhenBothFlagsAreOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        AppState appState = new AppState();
        appState.initialize(context, VersionInfo.createDefault());
        AppSetIdSignalProvider provider = new AppSetIdSignalProvider(context.getPackageName(), null, appState,
                AdExecutors.scheduledExecutor, AdExecutors.utilityExecutor, null);

        // With neither flag on no id is fetched: id is null and scope -1.
        AppSetIdInfo off = (AppSetIdInfo) provider.collectSignals().get();
        assertNull(off.id);
        assertEquals(-1, off.scope);

        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0, new JSONObject()
                .put("app_set_id_signal_enabled", true).put("app_set_id_gmscore_enabled", true));
        editor.commit();
        ListenableFuture signal = provider.collectSignals();
        // The fetched id may depend on main-looper work, so the looper is idled up to 100 times
        // until the future completes.
        for (int i = 0; i < 100 && !signal.isDone(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        AppSetIdInfo on = (AppSetIdInfo) signal.get();
        assertTrue(on.id != null && !on.id.isEmpty());
        // A fetched id comes with scope 1.
        assertEquals(1, on.scope);
    }

    @Test
    public void defaultDisplaysRefreshRateReachesTheFrameReleaseHelper() {
        Context context = RuntimeEnvironment.getApplication();
        FrameReleaseHelper helper = new FrameReleaseHelper();

        // Registering the listener passes the default display's refresh rate to the helper;
        // Robolectric's default display reports 60 Hz.
        DisplayInfoProvider.fromContext(context).register(new DisplayListener(helper));

        assertEquals(60f, helper.refreshRate, 0f);
        // 1 000 000 000 ns / 60 = 16 666 666 ns after truncation.
        assertEquals(16_666_666L, helper.vsyncDurationNs);
    }
}

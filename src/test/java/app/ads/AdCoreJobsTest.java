/*
 * Tests the core value types of an ad request. VersionInfo builds a version string and survives a
 * Parcel round trip, and OneShotListenerSet notifies each listener at most once. AdResponse parses
 * response JSON, but two of its parts are gated by flags. AdConfigParcel is built from flag
 * preferences and travels inside a PackageRequest. ParcelableRequestInfo turns into AdOptions
 * according to its version number. Every parcel test writes, rewinds with setDataPosition(0),
 * reads back through CREATOR and then recycles. Tests that depend on flags call
 * FeatureFlags3.initialize before reading or writing FlagsPrefs.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.JsonReader;

import ads.client.AdListenerAdapter;
import app.nativead.AdOptions;

import java.io.StringReader;
import java.util.Arrays;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCoreJobsTest {

    @Test
    public void versionInfoGivesTheSdkVersionStringAndTravelsInAParcel() {
        // The string is "afma-sdk-a-v", then the client version, then "." and the major number,
        // then "." and a final digit. That digit is 0 for this release-flagged instance and 1 for
        // the next one, whose third argument is false and fifth is true.
        VersionInfo release = new VersionInfo(221310000, 7, true, false, false);
        assertEquals("afma-sdk-a-v221310000.7.0", release.sdkVersion);
        assertEquals("afma-sdk-a-v221310000.7.1", new VersionInfo(221310000, 7, false, false, true).sdkVersion);
        // The four-argument form always takes the fixed client version and the release suffix.
        assertEquals("afma-sdk-a-v221310000.3.0", new VersionInfo(1, 3, false, true).sdkVersion);

        Parcel parcel = Parcel.obtain();
        release.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or createFromParcel would start after the
        // written data.
        parcel.setDataPosition(0);
        VersionInfo back = VersionInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(release.sdkVersion, back.sdkVersion);
        // After the round trip the client version, major number and both flags come back exactly
        // as written.
        assertEquals(221310000, back.clientVersion);
        assertEquals(7, back.major);
        assertTrue(back.isRelease);
        assertFalse(back.allowDebug);
    }

    @Test
    public void oneShotListenerSetCallsEachListenerOnce() {
        int[] calls = new int[2];
        Set<ReadyListener> listeners = new LinkedHashSet<>();
        listeners.add(readyListener(calls, 0));
        listeners.add(readyListener(calls, 1));
        OneShotListenerSet set = new OneShotListenerSet(listeners);
        // The second notifyOnce must reach no listener, so each counter stays at 1.
        set.notifyOnce();
        set.notifyOnce();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
    }

    @Test
    public void adResponseReadsItsMetadataAndTheFlagGatedParts() throws Exception {
        // The JSON includes an "unknown" nested object that the reader must skip to reach the
        // later fields. It has no analytics event id, which the parser leaves as an empty string.
        String json = "{\"nofill_urls\":[\"https://a.test/1\",\"https://a.test/2\"],\"refresh_interval\":30,"
                + "\"gws_query_id\":\"q1\",\"is_idless\":true,\"response_code\":3,\"latency\":120,"
                + "\"unknown\":{\"x\":[1,2]},\"public_error\":{\"code\":3,\"description\":\"No fill\"},"
                + "\"bidding_data\":\"bd\",\"response_info_extras\":{\"network\":\"n1\",\"rank\":2,\"nested\":{\"on\":true}}}";
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);

        AdResponse plain = new AdResponse(new JsonReader(new StringReader(json)));
        assertEquals(Arrays.asList("https://a.test/1", "https://a.test/2"), plain.noFillUrls);
        assertEquals(30, plain.refreshInterval);
        assertEquals("q1", plain.gwsQueryId);
        // A field missing from the JSON comes back as an empty string, not null.
        assertEquals("", plain.analyticsQueryAdEventId);
        assertTrue(plain.isIdless);
        assertEquals(3, plain.responseCode);
        assertEquals(120L, plain.latency);
        assertEquals("bd", plain.biddingData);
        // Both parts stay out while their flags are off.
        assertNull(plain.publicError);
        assertTrue(plain.responseInfoExtras.isEmpty());

        // commit writes the flags synchronously, so the AdResponse parsed next already sees both
        // of them turned on.
        FlagsPrefs.getPrefs(context).edit().putBoolean("public_error", true).putBoolean("response_info_extras", true).commit();
        // The same JSON is parsed a second time. With the flags on, publicError and
        // responseInfoExtras are now filled in.
        AdResponse flagged = new AdResponse(new JsonReader(new StringReader(json)));
        assertEquals("No fill", flagged.publicError.description);
        Bundle extras = flagged.responseInfoExtras;
        assertEquals("n1", extras.getString("network"));
        // A JSON integer lands in the Bundle as a long, and the nested object becomes a child
        // Bundle.
        assertEquals(2L, extras.getLong("rank"));
        assertTrue(extras.getBundle("nested").getBoolean("on"));
    }

    @Test
    public void packageRequestTravelsInAParcelWithItsPreloadConfig() {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        FlagsPrefs.getPrefs(context).edit()
                .putInt("rewarded_max_preload", 4).putString("rewarded_policy", "lfu").commit();
        // For the rewarded format the config takes its preload count and eviction policy from the
        // "rewarded_" flag keys. With "lfu" the test expects code 3 and index 2. BANNER yields
        // null here.
        AdConfigParcel config = AdConfigParcel.create(AdFormat.REWARDED, context);
        assertEquals(4, config.maximumPreloadCount);
        assertEquals(3, config.evictionPolicyCode);
        assertEquals(2, config.evictionPolicyIndex);
        assertNull(AdConfigParcel.create(AdFormat.BANNER, context));

        Bundle extras = new Bundle();
        extras.putBoolean("is_gbid", true);
        // The extras carry "is_gbid", which AdRequestInfo later reads back. Several arguments are
        // null, and the round trip must still succeed.
        PackageRequest request = new PackageRequest(extras, new VersionInfo(221310000, 2, true, false, false), null,
                "unit-1", Arrays.asList("a", "b"), null, "caller", "token", config, "instance");
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PackageRequest back = PackageRequest.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // AdRequestInfo wraps the unparceled request, and its getters expose the extras flag, ad
        // unit, details and token.
        AdRequestInfo info = new AdRequestInfo(back, 5);
        assertTrue(info.isGbid());
        assertEquals("unit-1", info.getAdUnit());
        assertEquals(Arrays.asList("a", "b"), info.getDetails());
        assertEquals("token", info.getToken());
        assertEquals("afma-sdk-a-v221310000.2.0", back.connectionParams.sdkVersion);
        assertEquals("instance", back.instanceId);
        // The preload config travels as callbackRef, keeping its format, count and policy code.
        assertEquals(AdFormat.REWARDED, back.callbackRef.format);
        assertEquals(4, back.callbackRef.maximumPreloadCount);
        assertEquals(3, back.callbackRef.evictionPolicyCode);
    }

    @Test
    public void nativeAdOptionsParcelGivesTheOptionsItsVersionCarries() {
        // Version 4 carries every option, including the listener's mute and click-to-expand flags.
        ParcelableRequestInfo sent = new ParcelableRequestInfo(4, true, 1, true, 2, new AdListenerAdapter(true, false, true), true, 3);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // toSettings converts the unparceled request into the AdOptions the assertions inspect.
        AdOptions options = ParcelableRequestInfo.toSettings(ParcelableRequestInfo.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        assertTrue(options.getReturnUrls());
        assertTrue(options.isRequestMultipleImages());
        assertEquals(2, options.getAdChoicesPlacement());
        assertTrue(options.isStartMuted());
        assertEquals(3, options.getMediaAspectRatio());
        assertTrue(options.getAdListener().isStartMuted());
        assertTrue(options.getAdListener().isClickToExpandRequested());

        // Version 2 carries no video options, mute flag or aspect ratio; version 1 not even the placement.
        AdOptions v2 = ParcelableRequestInfo.toSettings(new ParcelableRequestInfo(2, true, 1, false, 2, new AdListenerAdapter(true, true, true), true, 3));
        assertEquals(2, v2.getAdChoicesPlacement());
        assertNull(v2.getAdListener());
        assertFalse(v2.isStartMuted());
        assertEquals(1, v2.getMediaAspectRatio());
        // At version 1 the placement falls back to 0 even though 2 was passed, while the
        // return-URLs flag still comes through.
        AdOptions v1 = ParcelableRequestInfo.toSettings(new ParcelableRequestInfo(1, true, 1, true, 2, null, true, 3));
        assertEquals(0, v1.getAdChoicesPlacement());
        assertTrue(v1.getReturnUrls());
    }

    /**
     * Each listener increments only its own slot in the shared array, so the test can count calls
     * per listener. onComplete records nothing.
     */
    private static ReadyListener readyListener(int[] calls, int index) {
        return new ReadyListener() {
            @Override
            public void onReady() {
                calls[index]++;
            }

            @Override
            public void onComplete() {
            }
        };
    }
}

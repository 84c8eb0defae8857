/*
 * Builds AdRequestMetadata from one canned JSON response, an AdConfiguration and an adapter
 * source, and checks what the response info reports. The first test reads ids and the adapter
 * class name with no flags set; the second saves flags through the flag registry into FlagsPrefs
 * before building, after which the response extras and bidding data pass through.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.JsonReader;

import ads.client.AdServiceRegistry;
import ads.client.AdapterResponseParcel;

import java.io.StringReader;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResponseInfoJobsTest {
    /**
     * gws_query_id becomes the response id; bidding_data and response_info_extras appear in the
     * response info only when their flags are on.
     */
    private static final String RESPONSE = "{\"gws_query_id\":\"q-7\",\"refresh_interval\":60,\"bidding_data\":\"bid\","
            + "\"response_info_extras\":{\"network\":\"n1\"}}";
    private static final String CUSTOM_EVENT = "com.google.android.gms.ads.mediation.customevent.CustomEventAdapter";

    /**
     * Adapter source with no adapter responses and no loaded one, so the metadata's loaded adapter
     * response is null.
     */
    private static final ResponseInfoSource ADAPTERS = new ResponseInfoSource() {
        @Override
        public List getAdapterResponses() {
            return Collections.emptyList();
        }

        @Override
        public AdapterResponseParcel getLoadedAdapterResponse() {
            return null;
        }
    };

    /**
     * Parses RESPONSE with AdResponse and pairs it with ad unit "unit-1" and server parameters
     * naming com.example.MyEvent; the adapter argument is the mediation class name reported unless
     * it is the custom event adapter.
     */
    private static AdRequestMetadata responseInfo(String adapter) throws Exception {
        AdResponse response = new AdResponse(new JsonReader(new StringReader(RESPONSE)));
        AdConfiguration ad = new AdConfiguration("ad-1", false, false, 0, null, null, false, "unit-1",
                new JSONObject().put("class_name", "com.example.MyEvent"));
        return new AdRequestMetadata(ad, adapter, ADAPTERS, response);
    }

    @Test
    public void responseInfoOfALoadTellsTheResponseIdAdUnitAndAdapter() throws Exception {
        // FeatureFlags3 is initialized before any metadata is built; with no flags saved, the
        // extras come back empty and the mediation data is the empty string.
        FeatureFlags3.initialize(RuntimeEnvironment.getApplication());
        AdRequestMetadata info = responseInfo("com.example.Adapter");
        assertEquals("q-7", info.getResponseId());
        assertEquals("unit-1", info.getAdUnitId());
        assertEquals("com.example.Adapter", info.getMediationAdapterClassName());
        assertTrue(info.getResponseExtras().isEmpty());
        assertEquals("", info.getMediationData());
        assertNull(info.getLoadedAdapterResponse());
        // A custom event reports the class its server parameters name.
        assertEquals("com.example.MyEvent", responseInfo(CUSTOM_EVENT).getMediationAdapterClassName());
    }

    @Test
    public void responseExtrasAndBiddingDataReachTheResponseInfoOnlyWithTheirFlags() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        // All three flags are written and committed before the metadata is built; with them the
        // "network" extra and the "bid" string come through unchanged.
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0, new JSONObject().put("response_info_extras", true)
                .put("response_extras_enabled", true).put("bidding_data_enabled", true));
        editor.commit();
        AdRequestMetadata info = responseInfo("com.example.Adapter");
        assertEquals("n1", info.getResponseExtras().getString("network"));
        assertEquals("bid", info.getMediationData());
    }
}

/*
 * Runs CachedResourceLoader.loadFromServer against a local AdServer. Before each test, the
 * server's URL is saved into the ad_request_url flag, along with a 500 ms request timeout and
 * response info extras turned on. loadFromServer builds a banner request for one ad unit with a
 * single screen signal, so a test can check both the JSON the server received and the parsed
 * ServerResult. The failure test checks that a no-fill keeps error code 3 through wrapping, and
 * that a server that never answers ends in a TimeoutException.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import ads.client.AdServiceRegistry;
import adserver.AdServer;

import java.util.Collections;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server transaction of an ad load, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdServerRequestJobsTest {
    private AdServer server;

    @Before
    public void pointTheAdRequestUrlAtTheStandIn() throws Exception {
        // Each test gets a new server, which stopServer closes afterwards.
        server = new AdServer();
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0, new JSONObject()
                .put("ad_request_url", server.url())
                .put("ad_request_timeout_ms", 500)
                .put(Flags.responseInfoExtras.getKey(), true));
        editor.commit();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private ListenableFuture loadFromServer(String adUnit) {
        MediaConfig request = new MediaConfig();
        request.path = adUnit;
        SessionKeyFetcher stages = new SessionKeyFetcher(AdExecutors.utilityExecutor, AdExecutors.scheduledExecutor,
                new EventDispatcher(Collections.emptySet()));
        // The response mapper is given the request and the banner format, which is what appears as
        // "banner" in the sent JSON.
        CachedResourceLoader loader = new CachedResourceLoader(null, request, stages, null, null, new CacheStore(), null,
                null, null, FutureUtil.DIRECT, new ResponseMapper(request, AdFormat.BANNER), null);
        Bundle signals = new Bundle();
        signals.putString("screen", "1080x1920");
        PackageRequest packageRequest = new PackageRequest(signals, null, null, "com.example.app", null, null, null,
                null, null, null);
        // The package request goes in as a future that is already complete, so the loader can
        // start the server call at once.
        return loader.loadFromServer(FutureUtil.immediateFuture(packageRequest));
    }

    private static Throwable failureOf(ListenableFuture future) throws InterruptedException {
        try {
            future.get();
            fail("the load succeeded");
            // fail always throws, so this return only satisfies the method's need to return on
            // every path.
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void adRequestReachesTheServerAndItsAnswerIsParsedIntoAdResponse() throws Exception {
        // The server answers unit-1 with a refresh interval of 30, which must come back in the
        // parsed response.
        server.refreshInterval("unit-1", 30);
        ServerResult result = (ServerResult) loadFromServer("unit-1").get();

        // The first recorded request is the JSON body that the loader sent.
        JSONObject sent = server.requests.get(0);
        assertEquals("unit-1", sent.getString("ad_unit"));
        assertEquals("banner", sent.getString("format"));
        assertEquals("com.example.app", sent.getString("app"));
        assertEquals("1080x1920", sent.getJSONObject("signals").getString("screen"));

        assertEquals(30, result.response.refreshInterval);
        assertEquals(200, result.response.responseCode);
        assertEquals("query-1", result.response.gwsQueryId);
        assertEquals("1080x1920", result.response.responseInfoExtras.getString("screen"));
        assertEquals("unit-1", result.ad.getString("ad_unit_id"));
        assertTrue(result.ad.getString("html").contains("banner ad for unit-1"));
    }

    @Test
    public void noFillEndsInErrorCode3AndASilentServerInATimeout() throws Exception {
        server.noFill("unit-2");
        Throwable noFill = failureOf(loadFromServer("unit-2"));
        assertEquals(3, ErrorConverter.toErrorParcel(noFill).code);
        // Still wrapped by a step that waited on the load, it keeps code 3 over the mapper's guess.
        assertEquals(3, ErrorConverter.convert(new ExecutionException(noFill), error -> AdErrorFactory.create(0, "guess", null)).code);
        // An error with a code and a cause keeps its code as well.
        assertEquals(3, ErrorConverter.toErrorParcel(new ErrorWithCode(3, "No fill.", noFill)).code);

        server.stall("unit-3");
        // The server never answers unit-3, so the 500 ms request timeout ends the load.
        assertTrue(failureOf(loadFromServer("unit-3")) instanceof TimeoutException);
    }
}

/*
 * Checks that CachedLoader builds its pool key once and then answers from its cache. loader pairs
 * a counting AdPool with a SignalsSource whose fetcher returns the given future. Without the
 * request_signals_flag the cached holder carries no request. With the flag, the fetched request is
 * cached, and a failed fetch still caches a holder with no request. In the second test both
 * loaders share the built list, so its count covers both.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import ads.client.AdClickListener2;
import ads.client.AdRequestParcel;
import ads.client.AdServiceRegistry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CachedLoaderJobsTest {
    /** Keys are built per request, ad unit and orientation; each build is counted. */
    private final List<String> built = new ArrayList<>();
    private final MediaConfig request = new MediaConfig();

    /**
     * request is a single shared MediaConfig, and each call sets its path and orientation before
     * building a loader.
     */
    private CachedLoader loader(ListenableFuture signals) {
        request.path = "unit-1";
        request.options = new AdClickListener2(1);
        AdPool pool = new AdPool() {
            @Override
            public PoolKey createAd(AdRequestParcel adRequest, String adUnitId, AdClickListener2 orientation) {
                // Records the ad unit and orientation type, which gives unit-1/1 for the config
                // set above.
                built.add(adUnitId + "/" + orientation.type);
                return new PoolKey() {
                };
            }

            @Override
            public AdConfigParcel getConfig() {
                return null;
            }

            // The pool never stores or returns a loaded ad, so any reuse the tests see comes from
            // CachedLoader itself.
            @Override
            public boolean offer(PoolKey key, AdLoadState loaded) {
                return false;
            }

            @Override
            public AdLoadState poll(PoolKey key) {
                return null;
            }

            @Override
            public boolean hasCapacity(PoolKey key) {
                return true;
            }
        };
        SignalsSource source = new SignalsSource() {
            @Override
            public SignalFetcher getSignalSource() {
                // Every fetch returns the same future, which is null in the first test.
                return config -> signals;
            }

            @Override
            public MediaConfig getMediaConfig() {
                return request;
            }
        };
        return new CachedLoader(pool, source, FutureUtil.DIRECT);
    }

    @Test
    public void cachedLoaderAnswersTheSecondRequestFromItsCache() throws Exception {
        FeatureFlags3.initialize(RuntimeEnvironment.getApplication());
        CachedLoader loader = loader(null);
        RequestHolder2 first = (RequestHolder2) loader.loadCache().get();
        RequestHolder2 second = (RequestHolder2) loader.loadCache().get();
        assertSame(first, second);
        // Two loads produce only one key build.
        assertEquals(1, built.size());
        assertEquals("unit-1/1", built.get(0));
        // The signals flag is not set in this test, and no request is attached.
        assertNull(first.request);
    }

    @Test
    public void withSignalsTheFetchedRequestIsCachedAndAFailedFetchCachesTheKeyAlone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0, new JSONObject().put("request_signals_flag", true));
        editor.commit();

        PackageRequest signals = new PackageRequest(null, null, null, "app.test", null, null, null, null, null, null);
        CachedLoader loader = loader(FutureUtil.immediateFuture(signals));
        RequestHolder2 holder = (RequestHolder2) loader.loadCache().get();
        assertSame(signals, holder.request);
        assertSame(holder, loader.loadCache().get());

        // A second loader with a failing fetch; its key build brings built to two.
        CachedLoader failing = loader(FutureUtil.immediateFailure(new SignalFetchException()));
        RequestHolder2 fallback = (RequestHolder2) failing.loadCache().get();
        assertNull(fallback.request);
        // The fallback holder is kept, so the same holder comes back on the next call.
        assertSame(fallback, failing.loadCache().get());
        assertEquals(2, built.size());
    }
}

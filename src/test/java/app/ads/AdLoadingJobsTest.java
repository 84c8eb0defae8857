/*
 * Tests three loading jobs. PreloadedLoader builds a render input from a stored body and signals
 * string. RequestQueue lets an equal preload request take over a load in flight, and pools the
 * loads that nobody took over. ChainedLoader serves a pooled ad once for its request's key. The
 * queue test swaps the sending EventQueue and the AdPool for in-memory fakes that record what is
 * submitted and pooled. It finishes each load by hand through a Load future, so every step can be
 * checked in order.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingJobsTest {

    @Test
    public void preloadedLoaderBuildsTheRenderInputFromBodyAndSignals() throws Exception {
        PreloadedLoader loader = new PreloadedLoader(null, "<html>ad</html>", "{\"ad_unit\":\"unit-1\"}");
        // Nothing from the apply argument shows up in the input. It holds request, response and
        // flags sections.
        JSONObject input = (JSONObject) loader.apply("ignored").get();

        JSONObject request = input.getJSONObject("request");
        // Only the body and the parsed signals carry data here. The response headers and the flags
        // come out as empty objects.
        assertEquals("", request.getString("base_url"));
        assertEquals("unit-1", request.getJSONObject("signals").getString("ad_unit"));
        JSONObject response = input.getJSONObject("response");
        assertEquals("<html>ad</html>", response.getString("body"));
        assertEquals(0, response.getJSONObject("headers").length());
        assertEquals(0, input.getJSONObject("flags").length());

        try {
            // Signals that do not parse make apply itself throw JSONException, rather than failing
            // the returned future, and the message carries the loader prefix.
            new PreloadedLoader(null, "<html>ad</html>", "not json").apply(null);
            fail("signals that are no JSON object fail the load");
        } catch (JSONException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Preloaded loader: "));
        }
    }

    /** A preload request for a pool key; its callbacks run on the calling thread. */
    private static QueuedRequest request(PoolKey key) {
        // The direct executor makes the request's callbacks run inline, so the asserts after each
        // step see their effects.
        return new AdLoadTask(null, null, null, "unit-1", FutureUtil.DIRECT, null, key);
    }

    /**
     * A settable future that also passes as the JsonValue that submit returns, so the test decides
     * when each load completes.
     */
    static final class Load extends ResultFuture implements JsonValue {
    }

    @Test
    public void dedupingLoaderSendsTwoEqualRequestsOnceAndPoolsWhatNobodyTookOver() throws Exception {
        List<QueuedRequest> sent = new ArrayList<>();
        List<Load> loads = new ArrayList<>();
        EventQueue loader = new EventQueue() {
            @Override
            public JsonValue submit(QueuedRequest request) {
                sent.add(request);
                Load load = new Load();
                loads.add(load);
                return load;
            }

            @Override
            public void remove(AdLoadState state) {
            }
        };
        Map<PoolKey, AdLoadState> pooled = new HashMap<>();
        // Holds one ad per key. hasCapacity turns false once a key holds an ad, and offer always
        // accepts.
        AdPool pool = new AdPool() {
            @Override
            public PoolKey createAd(ads.client.AdRequestParcel request, String adUnitId, ads.client.AdClickListener2 listener) {
                return null;
            }

            @Override
            public AdConfigParcel getConfig() {
                return null;
            }

            @Override
            public boolean offer(PoolKey key, AdLoadState loaded) {
                pooled.put(key, loaded);
                return true;
            }

            @Override
            public AdLoadState poll(PoolKey key) {
                return pooled.remove(key);
            }

            @Override
            public boolean hasCapacity(PoolKey key) {
                return !pooled.containsKey(key);
            }
        };
        PoolKey unit1 = new PoolKey() {
        };
        PoolKey unit2 = new PoolKey() {
        };
        RequestQueue queue = new RequestQueue(pool, new ReleasableHolder(), loader);

        // A second request equal to the one being loaded takes over that load instead of sending.
        QueuedRequest first = request(unit1);
        queue.enqueue(first);
        // resume starts the queued request, so exactly one load is sent.
        queue.resume();
        // An equal request for unit1 attaches to the load already in flight rather than
        // submitting, so sent stays at one.
        ListenableFuture taken = queue.sendNow(request(unit1));
        assertEquals(1, sent.size());
        // A further equal request gets null because the load has already been taken over once.
        assertNull("a load is taken over once", queue.sendNow(request(unit1)));
        AdLoadState state = new AdLoadState();
        // Completing the load resolves the taken future with a PrefetchValue that pairs the load
        // state with the request first queued.
        loads.get(0).set(state);
        PrefetchValue value = (PrefetchValue) taken.get();
        assertSame(state, value.loadState);
        assertSame(first, value.pending);
        assertTrue("nothing pooled for a load taken over", pooled.isEmpty());

        // sendNow paused the queue; resume starts the next request, and its ad goes to the pool.
        queue.enqueue(request(unit2));
        // The queue restarts only on resume, and the unit2 request becomes the second load sent.
        queue.resume();
        assertEquals(2, sent.size());
        AdLoadState preloaded = new AdLoadState();
        loads.get(1).set(preloaded);
        // No one took over the unit2 load, so its state is offered to the pool under unit2's key
        // and the queue goes idle.
        assertSame(preloaded, pooled.get(unit2));
        assertTrue(queue.isIdle());
    }

    @Test
    public void chainedLoaderServesTheAdPooledForTheRequestsKey() throws Exception {
        PoolKey key = new PoolKey() {
        };
        AdLoadState pooledAd = new AdLoadState();
        Map<PoolKey, AdLoadState> pooled = new HashMap<>();
        pooled.put(key, pooledAd);
        AdPool pool = new AdPool() {
            @Override
            public PoolKey createAd(ads.client.AdRequestParcel request, String adUnitId, ads.client.AdClickListener2 listener) {
                // Only the "unit-1" ad unit maps to the key holding the pooled ad. Any other unit
                // gets a fresh key with nothing pooled.
                return "unit-1".equals(adUnitId) ? key : new PoolKey() {
                };
            }

            @Override
            public AdConfigParcel getConfig() {
                return null;
            }

            @Override
            public boolean offer(PoolKey k, AdLoadState loaded) {
                return false;
            }

            @Override
            public AdLoadState poll(PoolKey k) {
                // poll removes the entry, which is why a second fetch finds no ad.
                return pooled.remove(k);
            }

            @Override
            public boolean hasCapacity(PoolKey k) {
                return true;
            }
        };
        MediaConfig request = new MediaConfig();
        // The test expects this path to reach createAd as the ad unit, which selects the pooled
        // key.
        request.path = "unit-1";
        LoadContext context = new LoadContext() {
            @Override
            public CachedResourceLoader getSource() {
                return null;
            }

            @Override
            public SignalFetcher getSignalSource() {
                // The signal source completes at once with null, so the chain does not wait on
                // signals.
                return config -> FutureUtil.immediateFuture(null);
            }

            @Override
            public MediaConfig getMediaConfig() {
                return request;
            }
        };
        ChainedLoader loader = new ChainedLoader(pool, FutureUtil.DIRECT);

        // fetchChain returns ViewRefs holding the pool key as viewHandle and the polled ad as
        // loadState.
        ViewRefs refs = (ViewRefs) loader.fetchChain(null, null, context).get();
        assertSame(key, refs.viewHandle);
        assertSame(pooledAd, refs.loadState);
        // The pool entry was removed by the first fetch, so this fetch gets the same key but a
        // null load state.
        assertNull("the pooled ad is served once", ((ViewRefs) loader.fetchChain(null, null, context).get()).loadState);
    }
}

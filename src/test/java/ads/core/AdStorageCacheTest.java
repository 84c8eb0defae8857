/*
 * Checks that the request queue used by AdStorage caches a GET whose answer has max-age and
 * fetches again when the answer says no-store. A loopback HTTP server counts hits per path and
 * sets Cache-Control to match. The test installs a queue that runs work inline, then requests each
 * path twice.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.ListenableFuture;
import sponge.NetworkResponse;
import sponge.RequestQueue;

/** AdStorage's event-cache queue answers a repeated GET from its cache only while the answer's max-age lasts. */
@RunWith(RobolectricTestRunner.class)
public class AdStorageCacheTest {

    @Test
    public void repeatedGetIsFetchedOnceWithMaxAgeAndEachTimeWithNoStore() throws Exception {
        AtomicInteger kept = new AtomicInteger();
        AtomicInteger fresh = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean keep = exchange.getRequestURI().getPath().equals("/kept");
            (keep ? kept : fresh).incrementAndGet();
            exchange.getResponseHeaders().add("Cache-Control", keep ? "max-age=60" : "no-store");
            byte[] body = "ad".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The static queue is replaced with one that runs its work on the calling thread. The
        // finally block resets it to null and stops the server.
        AdStorage.queue = new RequestQueue(Runnable::run, new ConcurrentHashMap<>());
        try {
            AdStorage storage = new AdStorage(RuntimeEnvironment.getApplication());
            for (String path : new String[] {"/kept", "/kept", "/fresh", "/fresh"}) {
                ListenableFuture answer = storage.createRequest(base + path);
                // The main looper is idled before get(), so any work posted there has already run.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("ad", new String(((NetworkResponse) answer.get()).data, "UTF-8"));
            }
            // The two /kept requests reach the server once, because the second is served from
            // cache under max-age=60. Both /fresh requests reach it.
            assertEquals(1, kept.get());
            assertEquals(2, fresh.get());
        } finally {
            AdStorage.queue = null;
            server.stop(0);
        }
    }
}

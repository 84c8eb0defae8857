/*
 * Exercises the cache data source on a cache-scheme URI and on a plain file URI. The test stores a
 * flag naming adcache as the cache URI scheme. It replaces the event bus's cache service with a
 * binder that logs each transaction and always answers with an empty file holder. It then opens
 * the same source twice. Both opens must read the four upstream bytes, only the cache URI may
 * consult the service, and the transfer listener records each URI followed by its byte count.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.ServiceLocator;
import ads.client.AdServiceRegistry;

/** The cache data source asks the ad content cache for a cache URI and reads upstream on a miss or for any other URI. */
@RunWith(RobolectricTestRunner.class)
public class CacheDataSourceJobTest {

    static File file(String name, byte[] content) throws Exception {
        File file = File.createTempFile(name, ".bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /**
     * Loops because read may return fewer bytes than asked. Each call asks only for the bytes
     * still missing.
     */
    static byte[] readAll(CacheDataSource source, int length) throws Exception {
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            read += source.read(data, read, length - read);
        }
        return data;
    }

    @Test
    public void cacheUriMissAndPlainUriAreReadFromUpstream() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        // The flag names adcache as the cache scheme, which matches the URI built below.
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0, new JSONObject().put("cache_uri_scheme", "adcache"));
        editor.commit();
        File upstreamFile = file("upstream", new byte[] {1, 2, 3, 4});
        List<String> asked = new ArrayList<>();
        // Each call is logged as code:size, so the test can count how often the cache was asked.
        ServiceLocator.getEventBus().service = new CacheServiceProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                asked.add(code + ":" + data.dataSize());
                reply.writeNoException();
                // No cached file (Robolectric cannot hand a descriptor over a parcel): a miss.
                ParcelUtil.writeParcelable(reply, new ParcelableFileHolder(null, false, false, 0, false));
                return true;
            }
        });
        List<Object> transfers = new ArrayList<>();
        // A local abstract class joins both interfaces so that one object can serve as the
        // listener. onEvent is left empty.
        abstract class Listener implements EventListener, TransferListener {
            @Override
            public void onEvent(String event) {
            }
        }
        Listener listener = new Listener() {
            @Override
            public void onTransferStart(UriDataSource source, DataSpec dataSpec) {
                transfers.add(dataSpec.uri);
            }

            @Override
            public void onBytesTransferred(UriDataSource source, int bytes) {
                transfers.add(bytes);
            }
        };
        CacheDataSource source = new CacheDataSource(context, new FileDataSource(), "key", 0, listener,
                new ServiceHolder2(new ServiceDelegate()), null);

        // The upstream file URI is encoded into the url parameter, which is what the source reads
        // on a miss.
        Uri cacheUri = Uri.parse("adcache://c?url=" + Uri.encode(Uri.fromFile(upstreamFile).toString()));
        // A miss reads the URL that the cache URI carries from upstream.
        assertEquals(4L, source.open(new DataSpec(cacheUri, null, 0, 0, -1, null, 0)));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, readAll(source, 4));
        // The cache stays unconnected because the service returned no file.
        assertFalse(source.isCacheConnected());
        source.close();

        Uri plain = Uri.fromFile(upstreamFile);
        assertEquals(4L, source.open(new DataSpec(plain, null, 0, 0, -1, null, 0)));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, readAll(source, 4));
        source.close();
        // There is one transaction in total: the plain URI is read upstream without asking the
        // cache.
        assertEquals(1, asked.size());
        // Each open records its URI at transfer start, then a single transfer of 4 bytes.
        assertEquals(java.util.Arrays.asList(cacheUri, 4, plain, 4), transfers);
    }
}

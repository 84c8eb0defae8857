/*
 * Tests the data sources that read byte ranges of a 20-byte ASCII content. Files are written to a
 * temporary folder, and HTTP is served by a loopback HttpServer that honours Range headers.
 * ContentSource is an in-memory source that records each open, which makes visible how
 * LimitedDataSource and RangedDataSource split a range between their two sources. readAll drains
 * any source in steps of three bytes, so multi-read paths and the end-of-input signal are
 * exercised.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The file, HTTP, counting and limited data sources reading ranges of bytes. */
@RunWith(RobolectricTestRunner.class)
public class DataSourceJobsTest {
    /**
     * The byte at index i is the i-th character, so a range reads back as plain text: position 5,
     * length 7 gives "56789ab".
     */
    private static final byte[] CONTENT = "0123456789abcdefghij".getBytes(CharsetConstants.US_ASCII);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The position is passed twice to the DataSpec constructor. A length of -1 means "to the end",
     * as ContentSource and the file tests treat it.
     */
    private static DataSpec range(Uri uri, long position, long length) {
        return new DataSpec(uri, null, position, position, length, null, 0);
    }

    /** Reads until the source ends, in reads of at most three bytes. */
    private static byte[] readAll(DataSourceBase source) throws IOException {
        // 64 bytes hold the whole 20-byte content. Each read asks for at most 3 bytes at the
        // running offset until -1.
        byte[] buffer = new byte[64];
        int total = 0;
        int read;
        while ((read = source.read(buffer, total, 3)) != -1) {
            total += read;
        }
        return Arrays.copyOf(buffer, total);
    }

    private Uri contentFile() throws IOException {
        File file = folder.newFile("content.bin");
        Files.write(file.toPath(), CONTENT);
        return Uri.fromFile(file);
    }

    @Test
    public void fileDataSourceReadsTheRequestedRangeAndReportsTheTransfer() throws Exception {
        FileDataSource source = new FileDataSource();
        List<String> events = new ArrayList<>();
        // The event labels are the test's own. The expected list shows onCancel fires first on
        // open, and onRetry carries the byte count of each read.
        source.addListener(new TransferCallback() {
            @Override
            public void onStart(UriDataSource s, DataSpec dataSpec, boolean enabled) {
                events.add("start " + dataSpec.position);
            }

            @Override
            public void onFinish(UriDataSource s, DataSpec dataSpec, boolean enabled) {
                events.add("finish");
            }

            @Override
            public void onRetry(UriDataSource s, DataSpec dataSpec, boolean enabled, int count) {
                events.add("bytes " + count);
            }

            @Override
            public void onCancel(UriDataSource s, DataSpec dataSpec, boolean enabled) {
                events.add("opening");
            }
        });

        // The 7-byte range 5..11 is read as 3 + 3 + 1, which gives the three "bytes" events.
        assertEquals(7, source.open(range(contentFile(), 5, 7)));
        assertArrayEquals("56789ab".getBytes(CharsetConstants.US_ASCII), readAll(source));
        source.close();

        assertEquals(Arrays.asList("opening", "start 5", "bytes 3", "bytes 3", "bytes 1", "finish"), events);
        // After close the source no longer reports a URI.
        assertNull(source.getUri());
    }

    @Test(expected = SourceException.class)
    public void fileDataSourceFailsOnAMissingFile() throws Exception {
        // A file that does not exist makes open throw SourceException, even with an open-ended
        // length.
        new FileDataSource().open(range(Uri.fromFile(new File(folder.getRoot(), "none")), 0, -1));
    }

    @Test
    public void countingDataSourceCountsTheBytesItPassesOn() throws Exception {
        CountingDataSource source = new CountingDataSource(new FileDataSource());
        Uri uri = contentFile();
        // From 12 to the end is 20 - 12 = 8 bytes, "cdefghij".
        source.open(range(uri, 12, -1));
        assertArrayEquals("cdefghij".getBytes(CharsetConstants.US_ASCII), readAll(source));
        assertEquals(8, source.getBytesRead());
        assertEquals(uri, source.getLastOpenedUri());
        // The end of input (-1) leaves the count as it was.
        assertEquals(-1, source.read(new byte[4], 0, 4));
        assertEquals(8, source.getBytesRead());
    }

    /** A data source over CONTENT that records the ranges it is opened on. */
    static final class ContentSource implements DataSource {
        final List<String> opened = new ArrayList<>();
        int position;
        int end;

        @Override
        public long open(DataSpec dataSpec) {
            // With length -1 the end is the content length. Otherwise it is position + length, so
            // position 2 with length 4 ends at 6 and is logged as "2+4".
            position = (int) dataSpec.position;
            end = dataSpec.length == -1 ? CONTENT.length : position + (int) dataSpec.length;
            opened.add(dataSpec.position + "+" + dataSpec.length);
            return end - position;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            // Returning -1 only once position reaches end is how readers see the end of input.
            if (position == end) {
                return -1;
            }
            // Caps the read at what is left, so a 3-byte read at position 19 of 20 returns 1.
            int count = Math.min(length, end - position);
            System.arraycopy(CONTENT, position, buffer, offset, count);
            position += count;
            return count;
        }

        @Override
        public Uri getUri() {
            return null;
        }

        @Override
        public void close() {
        }
    }

    @Test
    public void limitedDataSourceStopsTheFirstSourceAtItsSplitPoint() throws Exception {
        ContentSource first = new ContentSource();
        ContentSource second = new ContentSource();
        // Split at 6: opening 2 with length 7 gives first the 4 bytes 2..5 and second the
        // remaining 3 bytes from 6. Together they are 7 bytes.
        LimitedDataSource source = new LimitedDataSource(first, 6, second);

        assertEquals(7, source.open(range(Uri.parse("content://media"), 2, 7)));
        assertEquals(Arrays.asList("2+4"), first.opened);
        assertEquals(Arrays.asList("6+3"), second.opened);
        byte[] buffer = new byte[7];
        // Reads of 4 and 3 fill the buffer with "2345678", matching the split.
        assertEquals(4, source.read(buffer, 0, 4));
        assertEquals(3, source.read(buffer, 4, 3));
        assertArrayEquals("2345678".getBytes(CharsetConstants.US_ASCII), buffer);
    }

    @Test
    public void rangedDataSourceEndsARangeThatStopsAtItsSplitPointWithEveryByte() throws Exception {
        ContentSource tail = new ContentSource();
        RangedDataSource source = new RangedDataSource(new ContentSource(), 6, tail);
        // The range 2..5 ends exactly at the split point 6, so the tail source is never opened.
        assertEquals(4, source.open(range(Uri.parse("content://media"), 2, 4)));
        assertEquals(Arrays.asList(), tail.opened);
        assertArrayEquals("2345".getBytes(CharsetConstants.US_ASCII), readAll(source));
        // bytesRead reaches 6, the split position, not the 4 bytes that were returned.
        assertEquals(6, source.bytesRead);
    }

    @Test
    public void limitedDataSourceOverFilesKeepsTheFirstBytesWhenTheSecondEnds() throws Exception {
        Uri uri = contentFile();
        // The split sits at the file's end (20), so a read from 18 gets only the 2 bytes "ij".
        LimitedDataSource source = new LimitedDataSource(new FileDataSource(), 20, new CountingDataSource(new FileDataSource()));
        assertEquals(2, source.open(range(uri, 18, -1)));
        assertArrayEquals("ij".getBytes(CharsetConstants.US_ASCII), readAll(source));
    }

    @Test
    public void httpUrlDataSourceReadsARangeFromTheServer() throws Exception {
        List<String> ranges = new ArrayList<>();
        // Port 0 lets the system pick a free loopback port, which is read back for the URI.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/media", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            // matches() must run before group() can be used. The handler assumes a "start-end"
            // header with an inclusive end.
            Matcher matcher = Pattern.compile("bytes=(\\d+)-(\\d+)").matcher(range);
            matcher.matches();
            int start = Integer.parseInt(matcher.group(1));
            int end = Integer.parseInt(matcher.group(2));
            exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + CONTENT.length);
            // A 206 status with the inclusive byte count end - start + 1, followed by exactly
            // those bytes.
            exchange.sendResponseHeaders(206, end - start + 1);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(CONTENT, start, end - start + 1);
            }
        });
        server.start();
        try {
            Uri uri = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/media");
            HttpUrlDataSource source = new HttpUrlDataSource("test-agent", null, 5000, 5000, 0);
            // Position 3 with length 6 becomes the header "bytes=3-8", because HTTP range ends are
            // inclusive: 3 + 6 - 1 = 8.
            assertEquals(6, source.open(range(uri, 3, 6)));
            assertArrayEquals("345678".getBytes(CharsetConstants.US_ASCII), readAll(source));
            source.close();
            assertEquals(Arrays.asList("bytes=3-8"), ranges);
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server running.
            server.stop(0);
        }
    }
}

/*
 * Reads an HTTP resource as a series of byte-range GET requests rather than one. open requests a
 * first chunk of up to contentLength bytes, reads the total span from the Content-Range header,
 * and returns how many bytes this open will yield. read serves bytes from a single InputStream,
 * which doOpen extends by appending the stream of each later range; the next range is requested
 * before the consumer reaches the end of what has been fetched. All connections stay queued until
 * close, or a failed request, disconnects them together. close must run before the next open,
 * because doOpen chains onto any stream still held.
 */
package app.ads;

import android.net.Uri;
import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HttpRangeDataSource implements DataSource
{
    /**
     * Anchored to the whole header, so only the form with a numeric total, such as "bytes
     * 0-65535/1000000", matches. A "*" total or any extra text does not.
     */
    public static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile("^bytes (\\d+)-(\\d+)/(\\d+)$");
    /**
     * Size of the first range that open requests; read also uses it to decide how far each later
     * range extends.
     */
    public final long contentLength;
    public DataSpec dataSpec;
    /**
     * Fixed at open as the total number of bytes this open delivers. read compares it with
     * bytesRead instead of decrementing it.
     */
    public long bytesRemaining;
    public InputStream inputStream;
    public boolean opened;
    public final int connectTimeoutMillis;
    public final TransferListener listener;
    /**
     * Every connected range connection, in request order; resetConnections empties it.
     */
    public final Queue<HttpURLConnection> pendingConnections;
    public final RequestProperties requestProperties;
    /**
     * Margin in bytes: read requests the next range once the end of a read comes within this many
     * bytes of the end of what has been fetched.
     */
    public final long rangeLength;
    public final int readTimeoutMillis;
    /**
     * rangeStart is the absolute offset of the first byte of this open, rangeEnd is the last
     * absolute byte it may fetch, and currentRangeEnd is the last byte requested so far. All three
     * are inclusive offsets into the resource.
     */
    public long rangeStart;
    public long rangeEnd;
    public long currentRangeEnd;
    public HttpURLConnection connection;
    public long bytesRead;
    public final String userAgent;

    public HttpRangeDataSource(String userAgent, TransferListener transferListener, int connectTimeoutMillis, int readTimeoutMillis, long contentLength, long rangeLength) {
        Checks.checkNotNull(userAgent);
        this.userAgent = userAgent;
        this.listener = transferListener;
        this.requestProperties = new RequestProperties();
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.pendingConnections = new ArrayDeque();
        this.contentLength = contentLength;
        this.rangeLength = rangeLength;
    }

    /**
     * A failure to disconnect is only logged, so one bad connection does not stop the rest from
     * closing. Clearing connection makes getResponseHeaders and getUri return null.
     */
    public final void resetConnections() {
        while (!this.pendingConnections.isEmpty()) {
            HttpURLConnection httpURLConnection = (HttpURLConnection) this.pendingConnections.remove();
            try {
                httpURLConnection.disconnect();
            } catch (Exception e) {
                AdLog.error("Unexpected error while disconnecting", e);
            }
        }
        this.connection = null;
    }

    /**
     * Connects for the inclusive byte span start..end, appends the response body to inputStream
     * and returns the connection. infoCode is passed to any exception (1 from open, 2 from read).
     * Any failure after connect disconnects every queued connection, including earlier ranges,
     * before throwing.
     */
    public final HttpURLConnection doOpen(long start, long end, int infoCode) throws ExtractionException {
        boolean successful;
        String uri = this.dataSpec.uri.toString();
        HttpURLConnection httpURLConnection;
        try {
            httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
            httpURLConnection.setConnectTimeout(this.connectTimeoutMillis);
            httpURLConnection.setReadTimeout(this.readTimeoutMillis);
            for (Map.Entry entry : (Set<Map.Entry>) this.requestProperties.getSnapshot().entrySet()) {
                httpURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpURLConnection.setRequestProperty("Range", new StringBuilder(33).append("bytes=").append(start).append("-").append(
                    end).toString());
            httpURLConnection.setRequestProperty("User-Agent", this.userAgent);
            // Requesting no content coding keeps the body bytes equal to the resource bytes, which
            // the offset arithmetic in read depends on.
            httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            // Queued only once connect returns, so a connection that failed to connect is never in
            // the queue.
            this.pendingConnections.add(httpURLConnection);
        } catch (IOException e) {
            throw new ExtractionException(new StringBuilder(String.valueOf(uri).length() + 24).append("Unable to connect to ").append(uri).toString(), e, this.dataSpec, infoCode);
        }
        uri = this.dataSpec.uri.toString();
        int responseCode;
        try {
            responseCode = httpURLConnection.getResponseCode();
        } catch (IOException e) {
            resetConnections();
            throw new ExtractionException(new StringBuilder(String.valueOf(uri).length() + 24).append("Unable to connect to ").append(uri).toString(), e, this.dataSpec, infoCode);
        }
        successful = responseCode >= HttpURLConnection.HTTP_OK && responseCode <= 299;
        if (!successful) {
            // Headers are read before resetConnections disconnects, so the exception still carries
            // them.
            Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
            resetConnections();
            throw new InvalidResponseCodeException(responseCode, headerFields, this.dataSpec, infoCode);
        }
        try {
            InputStream inputStream = httpURLConnection.getInputStream();
            if (this.inputStream != null) {
                // Chaining keeps a single stream for read: the bytes of the new range follow the
                // unread bytes of earlier ranges, in request order.
                inputStream = new SequenceInputStream(this.inputStream, inputStream);
            }
            this.inputStream = inputStream;
            return httpURLConnection;
        } catch (IOException e) {
            resetConnections();
            throw new ExtractionException(e, this.dataSpec, infoCode);
        }
    }

    @Override
    public final long open(DataSpec dataSpec) {
        try {
            this.dataSpec = dataSpec;
            this.bytesRead = 0;
            long position = dataSpec.position;
            long length = dataSpec.length;
            // The first request asks for at most contentLength bytes.
            long requestLength = length == -1 ? this.contentLength : Math.min(this.contentLength, length);
            this.rangeStart = position;
            // The end offset is inclusive: position 0 with requestLength 65536 asks for
            // bytes=0-65535.
            this.connection = doOpen(position, (position + requestLength) - 1, 1);
            String headerField = this.connection.getHeaderField("Content-Range");
            parse: {
                if (!TextUtils.isEmpty(headerField)) {
                    Matcher matcher = CONTENT_RANGE_PATTERN.matcher(headerField);
                    if (matcher.find()) {
                        long responseRangeEnd;
                        long totalLength;
                        try {
                            // The start is parsed only so that an overflowing number is rejected;
                            // its value is not used.
                            Long.parseLong(matcher.group(1));
                            responseRangeEnd = Long.parseLong(matcher.group(2));
                            totalLength = Long.parseLong(matcher.group(3));
                        } catch (NumberFormatException e) {
                            // The regex admits only digits, so this happens only when a number
                            // overflows long. Control then falls through to the invalid-range
                            // exception.
                            AdLog.error("Unexpected Content-Range [" + headerField + "]");
                            break parse;
                        }
                        long requestedLength = dataSpec.length;
                        if (requestedLength != -1) {
                            this.bytesRemaining = requestedLength;
                            // With a known length, rangeEnd covers that many bytes from the
                            // position, or reaches the server's end offset if that is later.
                            this.rangeEnd = Math.max(responseRangeEnd, (this.rangeStart + requestedLength) - 1);
                        } else {
                            // An unknown length reads to the end of the resource. For example,
                            // "bytes 100-65635/1000000" at position 100 gives bytesRemaining
                            // 999900, rangeEnd 999999 and currentRangeEnd 65635.
                            this.bytesRemaining = totalLength - this.rangeStart;
                            this.rangeEnd = totalLength - 1;
                        }
                        this.currentRangeEnd = responseRangeEnd;
                        this.opened = true;
                        if (this.listener != null) {
                            ((TransferListener) this.listener)
                                    .onTransferStart(this, dataSpec);
                        }
                        return this.bytesRemaining;
                    }
                }
            }
            // A missing, empty or non-matching Content-Range header is an error, even on a 2xx
            // response.
            throw new InvalidContentRangeException2(headerField, dataSpec);
        } catch (Throwable t) {
            // Rethrows whatever was thrown, checked or not, unchanged, since open declares no
            // exceptions.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Map getResponseHeaders() {
        // connection is set only by open, so these are the headers of the first range response;
        // ranges opened by read never replace it.
        return this.connection == null ? null : this.connection.getHeaderFields();
    }

    @Override
    public final void close() throws ExtractionException {
        // Closing the chained stream closes the range streams inside it, and a failure is reported
        // with code 3. The finally block still drops the stream and disconnects every connection,
        // even if that close failed.
        try {
            if (this.inputStream != null) {
                try {
                    this.inputStream.close();
                } catch (IOException e) {
                    throw new ExtractionException(e, this.dataSpec, 3);
                }
            }
        } finally {
            this.inputStream = null;
            resetConnections();
            if (this.opened) {
                this.opened = false;
            }
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) {
        try {
            int read = -1;
            try {
                if (readLength == 0) {
                    read = 0;
                } else if (this.bytesRemaining - this.bytesRead != 0) {
                    long nextRangeStart = this.currentRangeEnd + 1;
                    // Request the next chunk when this read would reach past the fetched range.
                    if ((this.rangeStart + this.bytesRead) + ((long) readLength) + this.rangeLength > nextRangeStart) {
                        if (this.currentRangeEnd < this.rangeEnd) {
                            // The next range runs to whichever is later, contentLength -
                            // rangeLength bytes past its start or the end of this read, capped at
                            // rangeEnd. Example: contentLength 65536, rangeLength 16384,
                            // rangeStart 0, currentRangeEnd 65535, bytesRead 50000 and readLength
                            // 4096. Then 50000 + 4096 + 16384 = 70480 > 65536, so bytes
                            // 65536-114687 are requested.
                            long min = Math.min(this.rangeEnd, Math.max((this.contentLength + nextRangeStart - this.rangeLength) - 1, (nextRangeStart + readLength) - 1));
                            doOpen(nextRangeStart, min, 2);
                            this.currentRangeEnd = min;
                        }
                    }
                    // The count is capped at the bytes requested but not yet consumed. In the
                    // example above that is 114688 - 0 - 50000 = 64688, so the full 4096 is read.
                    read = this.inputStream.read(buffer, offset, (int) Math.min((long) readLength, ((this.currentRangeEnd + 1) - this.rangeStart) - this.bytesRead));
                    if (read == -1) {
                        // The stream ending before bytesRemaining is reached counts as a failure
                        // and is reported like other read errors, with code 2.
                        throw new EOFException();
                    }
                    this.bytesRead += (long) read;
                    if (this.listener != null) {
                        ((TransferListener) this.listener).onBytesTransferred(this, read);
                    }
                }
                return read;
            } catch (IOException e) {
                throw new ExtractionException(e, this.dataSpec, 2);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Uri getUri() {
        return this.connection == null ? null : Uri.parse(this.connection.getURL().toString());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

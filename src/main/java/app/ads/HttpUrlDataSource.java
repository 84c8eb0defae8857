/*
 * Streams a resource over HttpURLConnection: open connects, follows redirects itself, checks the
 * status and works out how many bytes to expect; read hands out body bytes; close releases the
 * stream and connection. open must succeed before read, since read depends on inputStream,
 * resourceStart and contentLength set there. When a server answers 200 to a request at a nonzero
 * offset, read first discards bytes up to that offset. Sockets are kept in a set so
 * setReceiveBufferSize can retune open ones, and progress goes to the optional listener.
 */
package app.ads;

import android.net.Uri;
import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpUrlDataSource implements UriDataSource {

    /**
     * Matches a Content-Range value; for "bytes 100-199/1000" groups 1 and 2 give a length of 199
     * - 100 + 1 = 100.
     */
    public static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile("^bytes (\\d+)-(\\d+)/(\\d+)$");
    /**
     * Shared by all instances: holds one spare skip buffer that read borrows with getAndSet(null)
     * and puts back once skipping ends.
     */
    public static final AtomicReference BUFFER_POOL = new AtomicReference<>();
    /**
     * Built with this instance; the static addSocket and getReceiveBufferSize helpers give other
     * classes access to the socket set and the buffer size.
     */
    public final SSLSocketFactory sslSocketFactory = new SocketFactoryAdapter(this);
    public final int connectTimeoutMs;
    public final RequestProperties requestProperties;
    public final String userAgent;
    public final TransferListener listener;
    public final int readTimeoutMs;
    /**
     * Filled through addSocket; setReceiveBufferSize updates the open sockets in it and close
     * empties it.
     */
    public final Set sockets = new HashSet();

    public HttpURLConnection connection;
    public int receiveBufferSize;
    public InputStream inputStream;
    public boolean opened;
    /**
     * Bytes discarded so far while catching up to resourceStart; read keeps skipping until the two
     * are equal.
     */
    public long bytesSkipped;
    /**
     * Body bytes handed to callers, compared with contentLength to find how many remain.
     */
    public long bytesRead;
    public long contentLength;
    public DataSpec dataSpec;
    /**
     * Nonzero only when a 200 answered a request at a nonzero position; those leading bytes are
     * skipped, not returned.
     */
    public long resourceStart;


    public HttpUrlDataSource(String userAgent, TransferListener listener, int connectTimeoutMs, int readTimeoutMs, int receiveBufferSize) {
        Checks.checkNotNull(userAgent);
        this.userAgent = userAgent;
        this.listener = listener;
        this.requestProperties = new RequestProperties();
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.receiveBufferSize = receiveBufferSize;
    }

    public static void addSocket(HttpUrlDataSource source, Socket connection) {
        source.sockets.add(connection);
    }

    public static int getReceiveBufferSize(HttpUrlDataSource instance) {
        return instance.receiveBufferSize;
    }

    /**
     * The field is cleared even if disconnect throws, so a later call finds null and does nothing.
     */
    public void closeConnection() {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                AdLog.error("Unexpected error while disconnecting", e);
            }

            connection = null;
        }
    }

    /**
     * Stores the size and applies it to each tracked socket that is still open; a failure on one
     * socket is logged and the loop goes on to the rest.
     */
    public void setReceiveBufferSize(int bufferSize) {
        this.receiveBufferSize = bufferSize;
        for (Socket socket : (Set<Socket>) sockets) {
            if (!socket.isClosed()) {
                try {
                    socket.setReceiveBufferSize(this.receiveBufferSize);
                } catch (SocketException e) {
                    AdLog.warn("Failed to update receive buffer size.", e);
                }
            }
        }
    }

    @Override
    public long open(DataSpec dataSpec) {
        try {
            // Counters restart at zero on every open.
            this.dataSpec = dataSpec;
            bytesRead = 0;
            bytesSkipped = 0;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(dataSpec.uri.toString());
                long position = dataSpec.position;
                long length = dataSpec.length;

                // Counts connection attempts: the check allows 21, the first request plus 20
                // redirects, and the 22nd iteration throws NoRouteToHostException reporting 22.
                int redirectCount = 0;
                while (true) {
                    redirectCount += 1;
                    if (redirectCount <= 21) {
                        connection = (HttpURLConnection) url.openConnection();
                        if (connection instanceof HttpsURLConnection) {
                            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
                        }

                        connection.setConnectTimeout(connectTimeoutMs);
                        connection.setReadTimeout(readTimeoutMs);
                        // The snapshot is applied to every hop, redirects included, before the
                        // fixed headers below.
                        Map requestProperties = this.requestProperties.getSnapshot();
                        for (Map.Entry requestPropertyEntry : (Set<Map.Entry>) requestProperties.entrySet()) {
                            connection.setRequestProperty((String) requestPropertyEntry.getKey(), (String) requestPropertyEntry.getValue());
                        }

                        // Range is sent only when part of the resource is wanted: position 100
                        // with length 50 gives bytes=100-149, and position 100 with length -1
                        // gives bytes=100-.
                        if (position != 0 || length != -1) {
                            String rangeRequest = "bytes=" + position + '-';
                            if (length != -1) {
                                rangeRequest = rangeRequest + (position + length - 1);
                            }

                            connection.setRequestProperty("Range", rangeRequest);
                        }

                        // Set after the custom properties, so these values replace any entries of
                        // the same name.
                        connection.setRequestProperty("User-Agent", this.userAgent);
                        // Asking for an unencoded body keeps byte counts in line with
                        // Content-Length and Content-Range.
                        connection.setRequestProperty("Accept-Encoding", "identity");

                        // Redirects are followed by this loop instead, so each hop is limited to
                        // http or https and carries the same headers and Range.
                        connection.setInstanceFollowRedirects(false);
                        connection.setDoOutput(false);
                        connection.connect();
                        int responseCode = connection.getResponseCode();

                        if (responseCode == 300 || responseCode == 301 || responseCode == 302 || responseCode == 303 ||
                                responseCode == 307 || responseCode == 308) {
                            // The redirecting connection is closed before the next hop; a missing
                            // Location header fails the open.
                            String location = connection.getHeaderField("Location");
                            connection.disconnect();
                            if (location == null) {
                                throw new ProtocolException("Null location redirect");
                            }

                            // Location is resolved against the current URL, so relative targets
                            // work.
                            url = new URL(url, location);
                            String protocol = url.getProtocol();
                            if (!"https".equals(protocol) && !"http".equals(protocol)) {
                                throw new ProtocolException("Unsupported protocol redirect: ".concat(String.valueOf(protocol)));
                            }
                            continue;
                        }
                        break;
                    }

                    throw new NoRouteToHostException("Too many redirects: " + redirectCount);
                }
                this.connection = connection;

            } catch (IOException e) {
                // Any IOException while connecting or redirecting disconnects the half-open
                // connection and becomes an ExtractionException whose last argument is 1.
                if (connection != null) {
                    connection.disconnect();
                }
                throw new ExtractionException("Unable to connect to ".concat(String.valueOf(dataSpec.uri.toString())), e, dataSpec, 1);
            }


            int responseCode;
            try {
                responseCode = this.connection.getResponseCode();
            } catch (IOException e) {
                closeConnection();
                throw new ExtractionException("Unable to connect to ".concat(String.valueOf(dataSpec.uri.toString())), e, dataSpec, 1);
            }
            if (responseCode >= 200 && responseCode <= 299) {
                long offset = dataSpec.position;
                // A 200 means the server sent the whole resource despite Range, so the requested
                // offset must be skipped: for offset 500, read discards 500 bytes first. A 206
                // already starts at the offset, so nothing is skipped.
                if (responseCode == 200 && offset != 0) {
                    resourceStart = offset;
                } else {
                    resourceStart = 0L;
                }

                // A length given by the caller wins and the headers are not consulted.
                if (dataSpec.length != -1) {
                    contentLength = dataSpec.length;
                } else {
                    connection = this.connection;
                    long contentLength = -1L;
                    String contentLengthHeader = connection.getHeaderField("Content-Length");
                    if (!TextUtils.isEmpty(contentLengthHeader)) {
                        try {
                            contentLength = Long.parseLong(contentLengthHeader);
                        } catch (NumberFormatException e) {
                            AdLog.warn("Unexpected Content-Length [" + contentLengthHeader + "]");
                        }
                    }

                    String contentRangeHeader = connection.getHeaderField("Content-Range");
                    if (!TextUtils.isEmpty(contentRangeHeader)) {
                        Matcher matcher = CONTENT_RANGE_PATTERN.matcher(contentRangeHeader);
                        if (matcher.find()) {
                            try {
                                // Range length is end - start + 1; when Content-Length is missing
                                // or unparsable it is used alone, and when the two disagree, such
                                // as 100 against 150, the larger 150 is kept.
                                long contentLengthFromRange = Long.parseLong(matcher.group(2)) - Long.parseLong(matcher.group(1)) + 1L;
                                if (contentLength < 0L) {
                                    contentLength = contentLengthFromRange;
                                } else if (contentLength != contentLengthFromRange) {
                                    AdLog.info("Inconsistent headers [" + contentLengthHeader + "] [" + contentRangeHeader + "]");
                                    contentLength = Math.max(contentLength, contentLengthFromRange);
                                }
                            } catch (NumberFormatException e) {
                                AdLog.warn("Unexpected Content-Range [" + contentRangeHeader + "]");
                            }
                        }
                    }

                    if (contentLength != -1L) {
                        // Bytes to skip are not counted as content: a full 1000-byte body with
                        // resourceStart 500 leaves 500.
                        contentLength = contentLength - resourceStart;
                    }

                    this.contentLength = contentLength;
                }

                try {
                    // Failing to get the body stream closes the connection before reporting.
                    this.inputStream = this.connection.getInputStream();
                } catch (IOException e) {
                    closeConnection();
                    throw new ExtractionException(e, dataSpec, 1);
                }

                opened = true;
                if (listener != null) {
                    ((TransferListener) listener).onTransferStart(this, dataSpec);
                }

                return contentLength;
            } else {
                // Headers are read before closeConnection clears the connection so the exception
                // can carry them; a 416 also gets a CodedIoException cause.
                Map<String, List<String>> headers = connection.getHeaderFields();
                closeConnection();
                InvalidResponseCodeException exception = new InvalidResponseCodeException(responseCode, headers, dataSpec, 1);
                if (responseCode == 416) {
                    exception.initCause(new CodedIoException(0));
                }

                throw exception;
            }
        } catch (Throwable t) {
            // Every throwable, checked ones included, leaves through sneakyThrow unchanged, since
            // the signature declares none.
            throw sneakyThrow(t);
        }
    }

    @Override
    public Map getResponseHeaders() {
        // Null before open and after close, because closeConnection clears the field.
        return connection == null ? null : connection.getHeaderFields();
    }


    @Override
    public void close() throws ExtractionException {
        try {
            if (inputStream != null) {
                // -1 means unknown; otherwise the unread remainder, so 1000 expected with 400 read
                // leaves 600.
                long bytesRemaining = contentLength == -1 ? -1 : contentLength - bytesRead;
                maybeTerminateInputStream(connection, bytesRemaining);

                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw new ExtractionException(e, dataSpec, 3);
                }
            }
        } finally {
            // The finally block resets state even when closing the stream throws, and empties the
            // socket set.
            inputStream = null;
            closeConnection();
            if (opened) {
                opened = false;
            }
            sockets.clear();
        }
    }

    // On API 19 and 20, ends the okhttp stream early through reflection when unread data remains.
    private static void maybeTerminateInputStream(HttpURLConnection connection, long bytesRemaining) {
        if (MediaUtil2.SDK_INT == 19 || MediaUtil2.SDK_INT == 20) {
            try {
                InputStream inputStream = connection.getInputStream();
                // Unknown length: probe one byte, and if the stream is already at its end there is
                // nothing to abandon.
                if (bytesRemaining == -1) {
                    if (inputStream.read() == -1) {
                        return;
                    }
                } else if (bytesRemaining <= 2048L) {
                    return;
                }

                String className = inputStream.getClass().getName();
                // Only these two okhttp stream classes are handled, with the method looked up on
                // their superclass.
                if (className.equals("com.android.okhttp.internal.http.HttpTransport$ChunkedInputStream") || className.equals("com.android.okhttp.internal.http.HttpTransport$FixedLengthInputStream")) {
                    Class superclass = inputStream.getClass().getSuperclass();
                    Method unexpectedEndOfInput = superclass.getDeclaredMethod("unexpectedEndOfInput");
                    unexpectedEndOfInput.setAccessible(true);
                    unexpectedEndOfInput.invoke(inputStream);
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) {
        try {
            try {
                // Runs only while bytes below resourceStart remain unskipped; for resourceStart
                // 10000 and a 4096-byte buffer it asks for 4096, 4096, then 1808 bytes.
                if (bytesSkipped != resourceStart) {
                    // Taking the pooled buffer out with getAndSet(null) keeps two threads from
                    // using it at once; a new one is made when the pool is empty.
                    byte[] skipBuffer = (byte[]) BUFFER_POOL.getAndSet(null);
                    if (skipBuffer == null) {
                        skipBuffer = new byte[4096];
                    }

                    while (bytesSkipped != resourceStart) {
                        int toRead = (int) Math.min(resourceStart - bytesSkipped, skipBuffer.length);
                        int read = inputStream.read(skipBuffer, 0, toRead);
                        // Checked after each blocking read so an interrupted thread stops
                        // skipping.
                        if (Thread.interrupted()) {
                            throw new InterruptedIOException();
                        }

                        // The stream ending before resourceStart is reached raises EOFException.
                        if (read == -1) {
                            throw new EOFException();
                        }

                        // Skipped bytes are reported to the listener as transferred too.
                        bytesSkipped += (long) read;
                        if (listener != null) {
                            ((TransferListener) listener).onBytesTransferred(this, read);
                        }
                    }

                    BUFFER_POOL.set(skipBuffer);
                }

                // A zero-length request returns 0 without reading the body.
                if (readLength == 0) {
                    return 0;
                } else if (contentLength != -1) {
                    long bytesRemaining = contentLength - bytesRead;
                    // All expected bytes delivered means end of input, -1; otherwise the request
                    // is cut to what remains, so 8192 asked with 300 left reads at most 300.
                    if (bytesRemaining == 0L) {
                        return -1;
                    }
                    readLength = (int) Math.min((long) readLength, bytesRemaining);
                }

                int read = inputStream.read(buffer, offset, readLength);
                // With a known length an early end is an EOFException; with unknown length it is
                // the normal end, -1.
                if (read == -1) {
                    if (contentLength != -1L) {
                        throw new EOFException();
                    } else {
                        return -1;
                    }
                } else {
                    bytesRead += (long) read;
                    if (listener != null) {
                        ((TransferListener) listener).onBytesTransferred(this, read);
                    }
                    return read;
                }
            } catch (IOException e) {
                // IOExceptions here become ExtractionException with last argument 2; open passes 1
                // and close passes 3.
                throw new ExtractionException(e, dataSpec, 2);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Uri getUri() {
        // Reports the connection's URL, which after redirects is the final hop rather than
        // dataSpec.uri.
        return connection == null ? null : Uri.parse(connection.getURL().toString());
    }

    /** Transfers are reported to the listener given at construction. */
    @Override
    public void addListener(TransferCallback listener) {
    }

    // Rethrows checked exceptions from methods whose signature declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

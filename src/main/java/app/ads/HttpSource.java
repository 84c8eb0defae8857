/*
 * Reads one HTTP resource per open. open sends the request and positions the stream, read hands
 * out body bytes up to the expected length, and close releases the stream and the connection. The
 * connection, stream, data spec and byte counters are instance state shared by these calls, so
 * open must come before read. close clears that state, so the source can be opened again. The base
 * class is told of the start (broadcastState), the successful open (setState), each read's byte
 * count (broadcastEvent) and the close (detachState).
 */
package app.ads;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

/**
 * Reads a resource over HTTP with {@link HttpURLConnection}: a GET, or a POST of the data spec's
 * body, with the given request properties, the user agent and a Range header for a part of the
 * resource. A response outside 2xx fails with {@link HttpResponseException}, a connection that
 * cannot be made with {@link ExtractionException}.
 */
public final class HttpSource extends ObservableSource {
    public final String userAgent;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final LazyImmutableMap requestProperties;
    public HttpURLConnection connection;
    public InputStream inputStream;
    public DataSpec dataSpec;
    public boolean opened;
    public long bytesToRead;
    public long bytesRead;

    /**
     * keepAlive, contentTypePredicate, keepPostFor302Redirects and extra are accepted for the
     * builder's sake; redirects are followed by the connection itself.
     */
    public HttpSource(String userAgent, int connectTimeoutMs, int readTimeoutMs,
            boolean keepAlive, LazyImmutableMap requestProperties,
            Object contentTypePredicate, boolean keepPostFor302Redirects, Object extra) {
        super(true);
        this.userAgent = userAgent;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.requestProperties = requestProperties;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        // bytesRead is reset so that a reopened source counts from zero; bytesToRead is set
        // further down, once the response is known.
        this.dataSpec = dataSpec;
        bytesRead = 0;
        broadcastState(dataSpec);
        HttpURLConnection connection = null;
        int responseCode;
        try {
            connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            for (Map.Entry entry : (Iterable<Map.Entry>) requestProperties.snapshot().entrySet()) {
                connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            // Position 100 with length 50 sends bytes=100-149. Position 100 with length -1
            // (unknown) sends the open-ended bytes=100-.
            if (dataSpec.position != 0 || dataSpec.length != -1) {
                String range = "bytes=" + dataSpec.position + "-";
                if (dataSpec.length != -1) {
                    range += dataSpec.position + dataSpec.length - 1;
                }
                connection.setRequestProperty("Range", range);
            }
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            // Identity encoding keeps the body uncompressed, so Content-Length matches the bytes
            // actually read.
            connection.setRequestProperty("Accept-Encoding", "identity");
            if (dataSpec.postBody != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(dataSpec.postBody.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(dataSpec.postBody);
                }
            } else {
                connection.connect();
            }
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            // The new connection has not yet been stored in the field that closeConnection clears,
            // so it is disconnected directly.
            if (connection != null) {
                connection.disconnect();
            }
            throw new ExtractionException("Unable to connect to " + dataSpec.uri, e, dataSpec, 1);
        }
        this.connection = connection;
        if (responseCode < 200 || responseCode > 299) {
            // Headers are read first because closeConnection disconnects the connection and nulls
            // the field.
            Map headers = connection.getHeaderFields();
            closeConnection();
            throw new HttpResponseException(responseCode, headers, dataSpec, 1);
        }
        // A 200 reply means the server sent the whole resource rather than the range, so the first
        // position bytes are read and dropped. For example, position 100 with a 200 reply skips
        // 100 bytes, while a 206 reply skips nothing.
        long bytesToSkip = responseCode == 200 && dataSpec.position != 0 ? dataSpec.position : 0;
        try {
            inputStream = connection.getInputStream();
            skipFully(bytesToSkip);
        } catch (IOException e) {
            closeConnection();
            throw new ExtractionException(e, dataSpec, 1);
        }
        if (dataSpec.length != -1) {
            bytesToRead = dataSpec.length;
        } else {
            long contentLength = connection.getContentLengthLong();
            // With no requested length, the remainder is Content-Length minus the skipped bytes,
            // e.g. 1000 - 100 = 900. An unknown Content-Length leaves -1, so reads run to the end
            // of the stream.
            bytesToRead = contentLength >= 0 ? contentLength - bytesToSkip : -1;
        }
        opened = true;
        setState(dataSpec);
        return bytesToRead;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        // With a known length, each read is capped at what remains. For example, with 900 expected
        // and 850 already read, a 100-byte request reads at most 50. Once nothing remains, -1 is
        // returned without touching the stream.
        if (bytesToRead != -1) {
            long remaining = bytesToRead - bytesRead;
            if (remaining == 0) {
                return -1;
            }
            length = (int) Math.min(length, remaining);
        }
        int read;
        try {
            read = inputStream.read(buffer, offset, length);
        } catch (IOException e) {
            throw new ExtractionException(e, dataSpec, 2);
        }
        if (read == -1) {
            return -1;
        }
        bytesRead += read;
        broadcastEvent(read);
        return read;
    }

    @Override
    public final Uri getUri() {
        // HttpURLConnection.getURL reflects redirects the connection followed, so this can differ
        // from dataSpec.uri.
        return connection == null ? null : Uri.parse(connection.getURL().toString());
    }

    @Override
    public final Map getResponseHeaders() {
        return connection == null ? Collections.emptyMap() : connection.getHeaderFields();
    }

    @Override
    public final void close() throws IOException {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new ExtractionException(e, dataSpec, 3);
        } finally {
            // This runs even when closing the stream throws, so the connection is still released.
            // detachState fires only once per successful open.
            inputStream = null;
            closeConnection();
            if (opened) {
                opened = false;
                detachState();
            }
        }
    }

    private void skipFully(long bytesToSkip) throws IOException {
        byte[] skipBuffer = new byte[4096];
        // Reads in chunks of at most 4096 bytes; a stream that ends early throws EOFException,
        // which open wraps in an ExtractionException.
        while (bytesToSkip > 0) {
            int read = inputStream.read(skipBuffer, 0, (int) Math.min(bytesToSkip, skipBuffer.length));
            if (read == -1) {
                throw new EOFException();
            }
            bytesToSkip -= read;
        }
    }

    public final void closeConnection() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}

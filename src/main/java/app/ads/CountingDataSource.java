/*
 * Wraps another UriDataSource and forwards every call to it, while tallying the bytes returned by
 * read. It also remembers the uri and response headers of the latest open. bytesRead is only ever
 * increased, so it accumulates across every open and close on this instance.
 */
package app.ads;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class CountingDataSource implements UriDataSource {
    public long bytesRead;
    public final UriDataSource upstream;
    public Uri uri;
    public Map responseHeaders;

    public CountingDataSource(UriDataSource dataSource) {
        Objects.requireNonNull(dataSource);
        this.upstream = dataSource;
        // Starting with an empty Uri and an empty header map means the getters return non-null
        // values before the first open.
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }

    @Override
    public final void addListener(TransferCallback listener) {
        Objects.requireNonNull(listener);
        upstream.addListener(listener);
    }

    public final long getBytesRead() {
        return bytesRead;
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }

    public final Uri getLastOpenedUri() {
        return uri;
    }

    public final Map getLastResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        // The requested uri is recorded and the headers are cleared before opening. If
        // upstream.open throws, the getters therefore show this request's uri rather than the
        // previous one.
        uri = dataSpec.uri;
        responseHeaders = Collections.emptyMap();
        long length = upstream.open(dataSpec);
        // After a successful open, the requested uri is replaced with the one upstream reports
        // through getUri(). A null uri fails requireNonNull.
        Uri uri = getUri();
        Objects.requireNonNull(uri);
        this.uri = uri;
        responseHeaders = getResponseHeaders();
        return length;
    }

    @Override
    public final void close() throws IOException {
        upstream.close();
    }

    @Override
    public final Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public final int read(byte[] target, int offset, int count) throws IOException {
        int readCount = upstream.read(target, offset, count);
        // A return of -1 marks end of input and is not counted. For example, reads returning 100,
        // then 50, then -1 leave bytesRead at 150.
        if (readCount != -1) {
            bytesRead += readCount;
        }
        return readCount;
    }
}

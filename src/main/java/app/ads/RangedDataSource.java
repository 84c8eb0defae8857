/*
 * Joins two data sources into one stream split at a fixed offset. open cuts the requested DataSpec
 * into a part below rangeEnd and a part from rangeEnd on, opens each non-empty part on its source
 * and records the start position. read then uses that position to pick the source for each read,
 * and close closes both sources.
 */
package app.ads;

import android.net.Uri;

import java.io.IOException;

/**
 * Serves positions before rangeEnd from headSource and the rest from tailSource.
 */
public final class RangedDataSource implements DataSource {
    /**
     * Absolute position in the joined stream; open sets it to the spec's position and each read
     * advances it.
     */
    public long bytesRead;
    public final UriDataSource headSource;
    public final long rangeEnd;
    public final UriDataSource tailSource;
    public Uri uri;

    public RangedDataSource(UriDataSource dataSource, int i, UriDataSource dataSource2) {
        this.headSource = dataSource;
        this.rangeEnd = i;
        this.tailSource = dataSource2;
    }

    @Override
    public final long open(DataSpec errorInfo) throws IOException {
        DataSpec errorInfo2;
        this.uri = errorInfo.uri;
        long j2 = errorInfo.position;
        long j3 = this.rangeEnd;
        // Example with rangeEnd 100, position 80 and length 50: the head spec covers 80 for
        // min(50, 20) = 20 bytes, the tail spec covers 100 for min(50, 130 - 100) = 30 bytes, and
        // open returns 20 + 30 = 50.
        if (j2 >= j3) {
            errorInfo2 = null;
        } else {
            long j4 = errorInfo.length;
            long j5 = j3 - j2;
            if (j4 != -1) {
                j5 = Math.min(j4, j5);
            }
            errorInfo2 = new DataSpec(errorInfo.uri, null, j2, j2, j5, null, 0);
        }
        long j6 = errorInfo.length;
        // A tail spec exists when the length is unknown (-1) or the range runs past rangeEnd; it
        // starts at the later of rangeEnd and position, and an unknown length stays -1, so
        // position 120 with length 50 gives only a tail spec of min(50, 70) = 50 bytes.
        DataSpec errorInfo3 = (j6 == -1 || errorInfo.position + j6 > this.rangeEnd) ? new DataSpec(errorInfo.uri, null, Math.max(this.rangeEnd, errorInfo.position), Math.max(this.rangeEnd, errorInfo.position), j6 != -1 ? Math.min(j6, (errorInfo.position + j6) - this.rangeEnd) : -1L, null, 0) : null;
        long open = errorInfo2 != null ? this.headSource.open(errorInfo2) : 0L;
        long open2 = errorInfo3 != null ? this.tailSource.open(errorInfo3) : 0L;
        this.bytesRead = errorInfo.position;
        // An unknown tail length makes the whole length unknown, whatever the head reported.
        if (open2 == -1) {
            return -1L;
        }
        return open + open2;
    }

    @Override
    public final void close() throws IOException {
        this.headSource.close();
        this.tailSource.close();
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        long j = this.bytesRead;
        long j2 = this.rangeEnd;
        int i3 = 0;
        if (j < j2) {
            // The head read is capped at the bytes left before rangeEnd: at position 95 with
            // rangeEnd 100 and 10 bytes wanted, at most 5 come from the head.
            int min = (int) Math.min(i2, j2 - j);
            i3 = this.headSource.read(bArr, i, min);
            j = this.bytesRead + i3;
            this.bytesRead = j;
        }
        // The tail fills the rest of the buffer after the head's bytes only once the head has
        // reached rangeEnd; if the head gave just 3 of those 5, position is 98 and 3 is returned.
        if (j >= this.rangeEnd) {
            int read = this.tailSource.read(bArr, i + i3, i2 - i3);
            // The tail's end (or a tail never opened, for a range that ends by rangeEnd) ends
            // the read with the head's bytes.
            if (read == -1) {
                return i3 == 0 ? -1 : i3;
            }
            this.bytesRead += read;
            return i3 + read;
        }
        return i3;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}

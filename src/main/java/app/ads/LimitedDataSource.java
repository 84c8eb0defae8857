/*
 * Joins two UriDataSources at a fixed offset: open splits one DataSpec into a part for firstSource
 * and a part for secondSource, opening whichever apply, and read fills the caller's buffer from
 * the first source, then continues from the second in the same call. The position field tracks the
 * absolute offset so read knows which source to use.
 */
package app.ads;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

// Serves positions below splitPoint from the first source and the rest from the second.
public final class LimitedDataSource implements UriDataSource {


    public final UriDataSource firstSource;
    public final UriDataSource secondSource;
    public final long splitPoint;
    public long position;
    public Uri uri;

    /**
     * splitPoint arrives as an int and is widened to long.
     */
    public LimitedDataSource(UriDataSource firstSource, int splitPoint, UriDataSource secondSource) {
        this.firstSource = firstSource;
        this.splitPoint = splitPoint;
        this.secondSource = secondSource;
    }

    @Override
    public void addListener(TransferCallback listener) {
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.uri = dataSpec.uri;
        DataSpec firstDataSpec = null;
        // With splitPoint 50, position 10 and length 100, the first part is position 10, length
        // 40; since 10 + 100 > 50 the second is position 50, length min(100, 60) = 60, and open
        // returns 100.
        if (dataSpec.position < splitPoint) {
            long position = dataSpec.position;
            long length = dataSpec.length;
            if (length != -1) {
                length = Math.min(length, splitPoint - position);
            } else {
                length = splitPoint - position;
            }
            firstDataSpec = new DataSpec(dataSpec.uri, null, position, position, length, null, 0);
        }

        DataSpec secondDataSpec = null;
        // An unbounded request, length -1, always gets a second part that is also unbounded.
        if (dataSpec.length == -1 || dataSpec.position + dataSpec.length > splitPoint) {
            long position = Math.max(splitPoint, dataSpec.position);
            long length = dataSpec.length == -1 ? -1 : Math.min(dataSpec.length, dataSpec.position + dataSpec.length - splitPoint);
            secondDataSpec = new DataSpec(dataSpec.uri, null, position, position, length, null, 0);
        }

        long firstSourceBytesRemaining = firstDataSpec != null ? firstSource.open(firstDataSpec) : 0;
        long secondSourceBytesRemaining = secondDataSpec != null ? secondSource.open(secondDataSpec) : 0;
        position = dataSpec.position;
        // A part not opened counts as 0; the total is -1 if either opened source reports an
        // unknown length.
        return firstSourceBytesRemaining != -1 && secondSourceBytesRemaining != -1 ? firstSourceBytesRemaining + secondSourceBytesRemaining : -1;
    }

    @Override
    public void close() throws IOException {
        firstSource.close();
        secondSource.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int totalBytesRead = 0;
        // From position 45 with 10 requested, at most 5 come from the first source; if all 5
        // arrive, position reaches 50 and the other 5 are asked of the second source at offset +
        // 5.
        if (position < splitPoint) {
            long bytesRemaining = splitPoint - position;
            int maxBytesToRead = (int) Math.min(readLength, bytesRemaining);
            int bytesReadFromFirstSource = firstSource.read(buffer, offset, maxBytesToRead);
            position += (long) bytesReadFromFirstSource;
            totalBytesRead = bytesReadFromFirstSource;
        }

        if (position >= splitPoint) {
            int bytesReadFromSecondSource = secondSource.read(buffer, offset + totalBytesRead, readLength - totalBytesRead);
            // End of the second source yields -1 only when this call read nothing from the first.
            if (bytesReadFromSecondSource == -1) {
                return totalBytesRead == 0 ? -1 : totalBytesRead;
            }
            position += (long) bytesReadFromSecondSource;
            totalBytesRead += bytesReadFromSecondSource;
        }

        return totalBytesRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }



}

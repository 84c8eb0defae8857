/*
 * Reads a local file, named by a URI's path, as a stream of bytes with a known length that starts
 * at a given position. open resolves the path, opens the file read-only, seeks, and works out how
 * many bytes remain. read then hands out bytes without going past that count, and close releases
 * the file. Each I/O or runtime failure is rethrown as a SourceException with a numeric code.
 * Listeners are told about open, about each read that returns bytes, and about close after a
 * completed open.
 */
package app.ads;

import android.net.Uri;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

public final class FileDataSource extends ObservableSource {
    public RandomAccessFile file;
    public boolean opened;
    public long bytesRemaining;
    public Uri uri;

    public FileDataSource() {
        super(false);
    }

    @Override
    public final void close() throws SourceException {
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new SourceException(e, 2000);
        } finally {
            file = null;
            // Only a source that finished open reports the detach, so calling close after a failed
            // open, or calling it twice, does not report it again.
            if (opened) {
                opened = false;
                detachState();
            }
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws SourceException {
        if (length == 0) {
            return 0;
        }
        // Once the span set by open is used up, -1 signals the end of data even if the file is
        // longer.
        if (bytesRemaining == 0L) {
            return -1;
        }

        int bytesRead;
        try {
            // The request is capped by bytesRemaining. The int cast holds because the minimum is
            // never above length: for example, 10 bytes left and a 4096-byte request asks the file
            // for 10.
            bytesRead = file.read(buffer, offset, (int) Math.min(bytesRemaining, length));
        } catch (IOException e) {
            throw new SourceException(e, 2000);
        }
        if (bytesRead > 0) {
            bytesRemaining -= bytesRead;
            broadcastEvent(bytesRead);
        }
        return bytesRead;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws SourceException {
        uri = dataSpec.uri;
        broadcastState(dataSpec);

        String path;
        try {
            path = uri.getPath();
        } catch (SecurityException e) {
            throw new SourceException(e, 2006);
        } catch (RuntimeException e) {
            throw new SourceException(e, 2000);
        }
        Objects.requireNonNull(path);
        RandomAccessFile file;
        try {
            file = new RandomAccessFile(path, "r");
        } catch (FileNotFoundException e) {
            // A missing file whose URI carries a query or fragment gets code 1004 and an
            // explaining message, because getPath leaves those parts out of the path that was
            // tried.
            if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
                String message = String.format("uri has query and/or fragment, which are not supported. "
                                + "Did you call Uri.parse() on a string containing '?' or '#'? "
                                + "Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s",
                        uri.getPath(),
                        uri.getQuery(),
                        uri.getFragment());
                throw new SourceException(message, e, 1004);
            }
            // From API 21 on, a permission failure shows up as the cause of the not-found error.
            throw new SourceException(e, MediaUtil2.SDK_INT < 21 || !PermissionErrors.isPermissionError(e
                    .getCause()) ? 2005 : 2006);
        } catch (SecurityException e) {
            throw new SourceException(e, 2006);
        } catch (RuntimeException e) {
            throw new SourceException(e, 2000);
        }
        // The file is stored before seeking so that close can still release it if seek or length
        // throws.
        this.file = file;
        try {
            file.seek(dataSpec.position);
            long length = dataSpec.length;
            // A length of -1 means read to the end: a 1000-byte file opened at position 200 leaves
            // 800 bytes.
            if (length == -1) {
                length = file.length() - dataSpec.position;
            }
            bytesRemaining = length;
        } catch (IOException e) {
            throw new SourceException(e, 2000);
        }
        // A position past the end of the file gives a negative count, which is rejected with code
        // 2008.
        if (bytesRemaining < 0) {
            throw new SourceException(null, null, 2008);
        }
        opened = true;
        setState(dataSpec);
        return bytesRemaining;
    }
}

package app.ads;

import android.net.Uri;

/** The part of a resource to read: its URI, the position to start at and the length to read. */
public final class DataSpec {
    public final Uri uri;
    /** The position of the data in the whole resource. */
    public final long absolutePosition;
    /** The position to start reading from. */
    public final long position;
    /** The number of bytes to read, or -1 for all up to the end. */
    public final long length;
    /** The body to send with an HTTP POST, or null for a GET. */
    public final byte[] postBody;

    /** key and flags are accepted for the callers' sake and not kept. */
    public DataSpec(Uri uri, byte[] postBody, long absolutePosition, long position, long length, String key, int flags) {
        Checks.checkArgument(absolutePosition >= 0 && position >= 0 && (length > 0 || length == -1));
        this.uri = uri;
        this.postBody = postBody;
        this.absolutePosition = absolutePosition;
        this.position = position;
        this.length = length;
    }
}

/*
 * Subclass of RetryableIOException that adds a Uri, passing id, null, false and 1 to the
 * superclass constructor.
 */
package app.ads;

import android.net.Uri;

public final class UrlLinkFrame extends RetryableIOException {
    public final Uri uri;

    public UrlLinkFrame(String id, Uri uri) {
        super(id, null, false, 1);
        this.uri = uri;
    }
}

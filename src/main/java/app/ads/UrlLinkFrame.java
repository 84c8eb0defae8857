package app.ads;

import android.net.Uri;

/**
 * Pairs an id with a Uri; the Uri is stored unchecked.
 */
public final class UrlLinkFrame extends NamedEntry {
    public final Uri uri;

    public UrlLinkFrame(String id, Uri uri) {
        super(id);
        this.uri = uri;
    }
}

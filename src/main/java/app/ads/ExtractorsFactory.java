package app.ads;

import android.net.Uri;

import java.util.Map;

/** Creates new extractors, for any input or for an input known by its URI and response headers. */
public interface ExtractorsFactory {
    Extractor2[] createExtractors();

    Extractor2[] createExtractors(Uri uri, Map responseHeaders);
}

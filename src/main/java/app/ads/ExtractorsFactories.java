package app.ads;

import android.net.Uri;

import java.util.Map;

/** What the extractors factories share. */
public final class ExtractorsFactories {
    private ExtractorsFactories() {
    }

    /**
     * The extractors for an input known by its URI and response headers: the factory's extractors
     * for any input, since none of them is chosen by URI or headers.
     */
    public static Extractor2[] createExtractors(ExtractorsFactory factory, Uri uri, Map responseHeaders) {
        return factory.createExtractors();
    }
}

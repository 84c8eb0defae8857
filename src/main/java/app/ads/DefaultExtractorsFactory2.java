/*
 * Extractor factory that returns a one-element array holding a new AdtsReader. The URI-and-headers
 * variant ignores its arguments and delegates.
 */
package app.ads;

import android.net.Uri;

import java.util.Map;

/** {@link ExtractorsFactory} that creates a single {@link DefaultExtractor}. */
public final class DefaultExtractorsFactory2 implements ExtractorsFactory {
  public static final DefaultExtractorsFactory2 INSTANCE = new DefaultExtractorsFactory2();
  
    @Override
    public final Extractor2[] createExtractors(Uri uri, Map responseHeaders) {

    return createExtractors();

    }

    @Override
    public final Extractor2[] createExtractors() {
        ExtractorsFactory factory = AdtsReader.FACTORY;
        // A fresh reader is made on each call, so two callers never get the same extractor
        // instance.
        Extractor2 extractor2 = new AdtsReader();
        return new Extractor2[]{ extractor2 };
    }
}

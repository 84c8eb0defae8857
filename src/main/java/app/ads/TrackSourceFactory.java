/*
 * An extractor factory that yields a single Mp4Extractor built with argument 0. The
 * URI-and-headers variant goes through ExtractorsFactories, with this factory passed as the base.
 */
package app.ads;

import android.net.Uri;

import java.util.Map;

public final class TrackSourceFactory implements ExtractorsFactory {
    public static final TrackSourceFactory INSTANCE = new TrackSourceFactory();

    @Override
    public final Extractor2[] createExtractors() {
        ExtractorsFactory factory = Mp4Extractor.FACTORY;
        return new Extractor2[] {
                new Mp4Extractor(0),
        };
    }

    @Override
    public final Extractor2[] createExtractors(Uri uri, Map headers) {
        return ExtractorsFactories.createExtractors(this, uri, headers);
    }
}

package app.ads;

import android.net.Uri;

import java.util.Map;

public final class TrackSourceFactory implements ExtractorsFactory {
    public static final TrackSourceFactory INSTANCE = new TrackSourceFactory();

    @Override
    public final Extractor2[] createExtractors() {
        ExtractorsFactory factory = TrackExtractor.factory;
        // Returns a new single-extractor array on every call, so callers may keep it.
        return new Extractor2[] {
                new TrackExtractor(0),
        };
    }

    @Override
    public final Extractor2[] createExtractors(Uri uri, Map headers) {
        return ExtractorHelper.createExtractors(this, uri, headers);
    }
}

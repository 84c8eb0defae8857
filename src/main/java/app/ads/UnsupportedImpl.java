/*
 * An ExtractorOutput that rejects every call: track, endTracks and seekMap each throw
 * UnsupportedOperationException, so an extractor wired to it fails on its first output call.
 */
package app.ads;

public final class UnsupportedImpl implements ExtractorOutput {
    @Override
    public final TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void seekMap(SeekableSource seekMap) {
        throw new UnsupportedOperationException();
    }
}

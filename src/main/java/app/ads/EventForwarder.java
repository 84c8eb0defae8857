/*
 * Relays a source's timeline refresh to its owning CompositeSampleStream, tagged with the index
 * fixed at construction so the owner knows which child reported; the second argument is dropped
 * and null passed instead.
 */
package app.ads;

public final class EventForwarder implements SourceCallback {
    public final int index;
    public final CompositeSampleStream owner;

    public EventForwarder(CompositeSampleStream compositeSampleStream, int i) {
        this.owner = compositeSampleStream;
        this.index = i;
    }

    @Override // app.ads.SourceCallback
    public final void onSourceInfoRefreshed(Timeline timeline, Object obj) {
        CompositeSampleStream.onStreamPrepared(this.owner, this.index, timeline, null);
    }
}

/*
 * Media source for a single URI that exposes exactly one period. prepare stores the callback and
 * publishes a placeholder timeline at once. createPeriod builds a CallbackRegistry that receives
 * this source as its callback. onSourceInfoRefreshed forwards timelines to the callback stored by
 * prepare until release clears it.
 */
package app.ads;

import android.net.Uri;
import android.os.Handler;

public final class UriMediaSource implements MediaSource, SourceCallback {
    public final ExtractorsFactory allocator;
    public final AllocatorFactory allocatorFactory;
    public final int continueLoadingCheckInterval;
    /**
     * True once a forwarded timeline had a known timestamp; from then on only updates that carry
     * one are forwarded.
     */
    public boolean duration;
    public final Handler handler;
    public final EventListener listener;
    public SourceCallback sourceListener;
    public Timeline timeline;
    public final int tagId;
    public final Uri uri;
    /**
     * Reused holder that each onSourceInfoRefreshed call fills with period 0.
     */
    public final TimedValueHolder window;

    public UriMediaSource(Uri uri, AllocatorFactory allocatorFactory, ExtractorsFactory allocator, int continueLoadingCheckInterval, Handler handler, EventListener eventListener, String name, int tagId) {
        this.uri = uri;
        this.allocatorFactory = allocatorFactory;
        this.allocator = allocator;
        this.continueLoadingCheckInterval = continueLoadingCheckInterval;
        this.handler = handler;
        this.listener = eventListener;
        this.tagId = tagId;
        this.window = new TimedValueHolder();
    }

    @Override
    public final void prepare(PlaybackController playbackController, boolean flag, SourceCallback sourceCallback) {
        this.sourceListener = sourceCallback;
        // Placeholder timeline with the unset time value, sent before any real information exists.
        this.timeline = new StaticTimeline(-9223372036854775807L, false);
        sourceCallback.onSourceInfoRefreshed(this.timeline, null);
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final MediaPeriod createPeriod(int index, BufferAllocator bufferAllocator) {
        // Only period 0 exists; any other index fails the argument check.
        Checks.checkArgument(index == 0);
        return new CallbackRegistry(this.uri, this.allocatorFactory.createAllocator(), this.allocator.createExtractors(), this.continueLoadingCheckInterval, this.handler, this.listener, this, bufferAllocator, null, this.tagId, null);
    }

    /**
     * Releases the given period, which must be the CallbackRegistry made by createPeriod.
     */
    @Override
    public final void reevaluateBuffer(MediaPeriod mediaPeriod) {
        ((CallbackRegistry) mediaPeriod).release();
    }

    @Override
    public final void release() {
        // After this call onSourceInfoRefreshed has no callback, so it must not run again until
        // prepare.
        this.sourceListener = null;
    }

    @Override
    public final void onSourceInfoRefreshed(Timeline newTimeline, Object data) {
        // Example: a first update without a timestamp is forwarded; one with a timestamp is
        // forwarded and sets duration; a later one without a timestamp is dropped.
        boolean hasTimestamp = false;
        newTimeline.getPeriod(0, this.window, false);
        if (this.window.timestampUs != -9223372036854775807L) {
            hasTimestamp = true;
        }
        // Once a timestamp is known, ignore updates that lack one.
        if (!this.duration || hasTimestamp) {
            this.timeline = newTimeline;
            this.duration = hasTimestamp;
            this.sourceListener.onSourceInfoRefreshed(newTimeline, null);
        }
    }
}

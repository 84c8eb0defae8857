/*
 * Combines several media sources into one. Each child is prepared with an EventForwarder carrying
 * its index, and the combined source reports its info only after every child has prepared, using
 * the first child's timeline. Periods are created per child and wrapped in a CompositeMediaSource,
 * and buffer re-evaluation is routed back to each child by the same index. A single error slot is
 * shared: once it is set, later prepare callbacks are ignored and maybeThrowError rethrows it.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Arrays;

public final class CompositeSampleStream implements MediaSource {
    public SourceCallback callback;
    public Timeline timeline;
    public SourceError error;
    public final MediaSource[] streams;
    /**
     * Children whose prepare callback has not arrived yet; the source info callback fires when
     * this list becomes empty.
     */
    public final ArrayList remainingStreams;
    public final Window tempPeriod;
    /**
     * Starts at -1 and becomes 1 when the first child reports a timeline; any other value turns
     * the next report into a SourceError.
     */
    public int state;

    public CompositeSampleStream(MediaSource... mediaSourceArr) {
        this.streams = mediaSourceArr;
        this.remainingStreams = new ArrayList(Arrays.asList(mediaSourceArr));
        this.tempPeriod = new Window();
        this.state = -1;
    }

    @Override
    public final void prepare(PlaybackController playbackController, boolean z, SourceCallback sourceCallback) {
        this.callback = sourceCallback;
        int i = 0;
        while (true) {
            MediaSource[] mediaSourceArr = this.streams;
            if (i >= mediaSourceArr.length) {
                return;
            }
            // The forwarder's index ties each child's callback back to its slot in streams, which
            // onStreamPrepared relies on.
            mediaSourceArr[i].prepare(playbackController, false, new EventForwarder(this, i));
            i++;
        }
    }

    @Override
    public final void maybeThrowError() {
        try {
            SourceError sourceError = this.error;
            if (sourceError != null) {
                throw sourceError;
            }
            // Only reached when no error is stored, so a stored error always takes precedence over
            // a child's own error.
            for (MediaSource mediaSource : this.streams) {
                mediaSource.maybeThrowError();
            }
        } catch (Throwable throwable) {
            // The RuntimeException return type only lets this be written as a throw statement; the
            // original throwable, checked or not, is what propagates.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final MediaPeriod createPeriod(int i, BufferAllocator bufferAllocator) {
        int length = this.streams.length;
        MediaPeriod[] mediaPeriodArr = new MediaPeriod[length];
        for (int i2 = 0; i2 < length; i2++) {
            mediaPeriodArr[i2] = this.streams[i2].createPeriod(i, bufferAllocator);
        }
        // Periods stay in the same order as streams, so the index i pairs each child with its own
        // period.
        return new CompositeMediaSource(mediaPeriodArr);
    }

    @Override
    public final void reevaluateBuffer(MediaPeriod mediaPeriod) {
        // The cast assumes the period came from createPeriod above; any other MediaPeriod type
        // throws ClassCastException.
        CompositeMediaSource compositeMediaSource = (CompositeMediaSource) mediaPeriod;
        int i = 0;
        while (true) {
            MediaSource[] mediaSourceArr = this.streams;
            if (i >= mediaSourceArr.length) {
                return;
            }
            mediaSourceArr[i].reevaluateBuffer(compositeMediaSource.sources[i]);
            i++;
        }
    }

    @Override
    public final void release() {
        for (MediaSource mediaSource : this.streams) {
            mediaSource.release();
        }
    }

    public static void onStreamPrepared(CompositeSampleStream compositeSampleStream, int i, Timeline timeline, Object obj) {
        SourceError sourceError;
        // Once an error is recorded, this and later reports are ignored, so the callback never
        // fires after a failure.
        if (compositeSampleStream.error == null) {
            // The loop body runs once, fetching only window 0 into tempPeriod.
            for (int i2 = 0; i2 <= 0; i2++) {
                timeline.getWindow(i2, compositeSampleStream.tempPeriod, false);
            }
            int i3 = compositeSampleStream.state;
            if (i3 == -1) {
                compositeSampleStream.state = 1;
                sourceError = null;
            } else if (i3 == 1) {
                sourceError = null;
            } else {
                sourceError = new SourceError(1);
            }
            compositeSampleStream.error = sourceError;
        }
        if (compositeSampleStream.error == null) {
            // Removal uses equals, so a child that reports twice is removed only the first time.
            compositeSampleStream.remainingStreams.remove(compositeSampleStream.streams[i]);
            // The first child's timeline is the one passed on, whatever order the children report
            // in.
            if (i == 0) {
                compositeSampleStream.timeline = timeline;
            }
            // For example, with three children the callback runs on the third distinct report,
            // after child 0 has stored its timeline.
            if (compositeSampleStream.remainingStreams.isEmpty()) {
                compositeSampleStream.callback.onSourceInfoRefreshed(compositeSampleStream.timeline, null);
            }
        }
    }
}

package app.ads;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import java.io.IOException;

/**
 * The one period of a {@link UriMediaSource}: loads the URI on a loader thread through the first
 * of its extractors that recognises the data, and keeps each track's samples in a
 * {@link SampleQueue} until the selected streams read them. It is prepared once the extractor has
 * built its tracks, given its seek map and each track has a format; the source is told the new
 * timeline. Callbacks to the player run on the looper that {@link #prepare} was called on.
 */
public final class CallbackRegistry implements MediaPeriod, ExtractorOutput, FormatListener {
    public final Uri uri;
    public final UriDataSource dataSource;
    public final ExtractorSelector extractorSelector;
    public final int continueLoadingCheckInterval;
    public final Handler eventHandler;
    public final EventListener eventListener;
    public final SourceCallback sourceListener;
    public final BufferAllocator allocator;
    public final String customCacheKey;
    public final int tagId;
    public final SparseArray<SampleQueue> queues = new SparseArray<>();
    public final Handler loadHandler;
    public final HandlerThread loadThread;
    public Handler playbackHandler;
    public MediaPeriodCallback callback;
    public volatile boolean tracksBuilt;
    public volatile SeekableSource seekMap;
    public boolean prepared;
    public boolean released;
    public TrackGroupArray trackGroups;
    public boolean[] trackEnabled;
    public boolean loading;
    public boolean loadingFinished;
    public volatile int loadId;
    public long loadPosition;
    public IOException loadError;

    public CallbackRegistry(Uri uri, UriDataSource dataSource, Extractor2[] extractors, int continueLoadingCheckInterval,
            Handler eventHandler, EventListener eventListener, SourceCallback sourceListener, BufferAllocator allocator,
            String customCacheKey, int tagId, Looper loadLooper) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.extractorSelector = new ExtractorSelector(extractors, this);
        this.continueLoadingCheckInterval = continueLoadingCheckInterval;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.sourceListener = sourceListener;
        this.allocator = allocator;
        this.customCacheKey = customCacheKey;
        this.tagId = tagId;
        // Without a looper of its own the period loads on a thread of its own.
        if (loadLooper == null) {
            loadThread = new HandlerThread("Loader:" + uri.getLastPathSegment());
            loadThread.start();
            loadLooper = loadThread.getLooper();
        } else {
            loadThread = null;
        }
        this.loadHandler = new Handler(loadLooper);
    }

    public static SparseArray<SampleQueue> getQueues(CallbackRegistry period) {
        return period.queues;
    }

    @Override
    public void prepare(MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        this.playbackHandler = new Handler(Looper.myLooper());
        startLoading(0);
    }

    /** Loads from the given byte position; the data is read from its start on preparing. */
    private void startLoading(long position) {
        loading = true;
        loadingFinished = false;
        loadError = null;
        loadPosition = position;
        long startPosition = loadPosition;
        int id = ++loadId;
        loadHandler.post(() -> load(startPosition, id));
    }

    /** Runs on the loader thread: reads the data into the extractor until its end or a newer load. */
    private void load(long position, int id) {
        PositionHolder positionHolder = new PositionHolder();
        positionHolder.position = position;
        int result = 1;
        IOException error = null;
        try {
            // 1: the extractor asks to go on from positionHolder.position, so the source reopens there.
            while (result == 1 && id == loadId) {
                try {
                    long length = dataSource.open(new DataSpec(uri, null, positionHolder.position, positionHolder.position, -1, customCacheKey, 0));
                    if (length != -1) {
                        length += positionHolder.position;
                    }
                    BufferedExtractorInput input = new BufferedExtractorInput(dataSource, positionHolder.position, length);
                    Extractor2 extractor = extractorSelector.selectExtractor(input, uri);
                    long reportedPosition = input.getPosition();
                    result = 0;
                    while (result == 0 && id == loadId) {
                        result = extractor.read(input, positionHolder);
                        if (continueLoadingCheckInterval > 0 && input.getPosition() - reportedPosition >= continueLoadingCheckInterval) {
                            reportedPosition = input.getPosition();
                            playbackHandler.post(this::onLoadProgress);
                        }
                    }
                } finally {
                    dataSource.close();
                }
            }
        } catch (IOException e) {
            error = e;
        } catch (InterruptedException e) {
            // An interrupted loader thread ends the load without a result.
            return;
        }
        IOException loadResult = error;
        playbackHandler.post(() -> onLoadEnded(loadResult, id));
    }

    private void onLoadProgress() {
        if (!released && prepared) {
            callback.onContinueLoadingRequested(this);
        }
    }

    private void onLoadEnded(IOException error, int id) {
        if (released || id != loadId) {
            return;
        }
        loading = false;
        if (error != null) {
            loadError = error;
            if (eventHandler != null && eventListener != null) {
                eventHandler.post(() -> eventListener.onEvent("loadError: " + error));
            }
            return;
        }
        loadingFinished = true;
        maybeFinishPrepare();
        if (prepared) {
            callback.onContinueLoadingRequested(this);
        }
    }

    @Override
    public TrackOutput track(int id, int type) {
        SampleQueue queue = queues.get(id);
        if (queue == null) {
            queue = new SampleQueue(allocator, null);
            queue.setDownstream(this);
            queues.put(id, queue);
        }
        return queue;
    }

    @Override
    public void endTracks() {
        tracksBuilt = true;
        playbackHandler.post(this::maybeFinishPrepare);
    }

    @Override
    public void seekMap(SeekableSource seekMap) {
        this.seekMap = seekMap;
        playbackHandler.post(this::maybeFinishPrepare);
    }

    @Override
    public void onFormatChanged(Format format) {
        playbackHandler.post(this::maybeFinishPrepare);
    }

    /** Prepares once the tracks are built, the seek map is known and every track has a format. */
    private void maybeFinishPrepare() {
        if (released || prepared || seekMap == null || !tracksBuilt) {
            return;
        }
        int trackCount = queues.size();
        TrackGroup[] groups = new TrackGroup[trackCount];
        for (int i = 0; i < trackCount; i++) {
            Format format = queues.valueAt(i).upstreamFormat;
            if (format == null) {
                return;
            }
            groups[i] = new TrackGroup(format);
        }
        trackGroups = new TrackGroupArray(groups);
        trackEnabled = new boolean[trackCount];
        prepared = true;
        sourceListener.onSourceInfoRefreshed(new StaticTimeline(seekMap.getDurationUs(), seekMap.isSeekable()), null);
        callback.onPrepared(this);
    }

    @Override
    public void maybeThrowPrepareError() {
        if (loadError != null && !prepared) {
            throw new IllegalStateException(loadError);
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, StreamChannel[] streams,
            boolean[] streamResetFlags, long positionUs) {
        Checks.checkState(prepared);
        for (int i = 0; i < selections.length; i++) {
            if (streams[i] != null && (selections[i] == null || !mayRetainStreamFlags[i])) {
                int track = ((TrackStream) streams[i]).track;
                trackEnabled[track] = false;
                streams[i] = null;
            }
        }
        for (int i = 0; i < selections.length; i++) {
            if (streams[i] == null && selections[i] != null) {
                int track = trackGroups.indexOf(selections[i].getTrackGroup());
                Checks.checkState(!trackEnabled[track]);
                trackEnabled[track] = true;
                streams[i] = new TrackStream(track);
                streamResetFlags[i] = true;
            }
        }
        return positionUs;
    }

    @Override
    public void discardBuffer(long positionUs) {
        // Samples are freed as they are read, so nothing stays behind the read position.
    }

    @Override
    public long readDiscontinuity() {
        return -9223372036854775807L;
    }

    /**
     * Skips within what is buffered when every enabled track holds the position; otherwise a
     * seekable source loads again from the seek point of the position, and an unseekable one from
     * its start.
     */
    @Override
    public long seekToUs(long positionUs) {
        boolean inBuffer = true;
        for (int i = 0; i < queues.size(); i++) {
            if (trackEnabled[i]) {
                inBuffer &= queues.valueAt(i).skipTo(positionUs, false);
            }
        }
        if (inBuffer) {
            return positionUs;
        }
        SeekPoint seekPoint = seekMap.isSeekable() ? seekMap.getSeekPoints(positionUs).first : SeekPoint.START;
        restartLoading(seekPoint.position, seekPoint.timeUs);
        return seekPoint.timeUs;
    }

    private void restartLoading(long position, long timeUs) {
        loadId++;
        loadHandler.post(() -> {
            Extractor2 extractor = extractorSelector.selected;
            if (extractor != null) {
                extractor.seek(position, timeUs);
            }
            for (int i = 0; i < queues.size(); i++) {
                queues.valueAt(i).reset(true);
            }
        });
        startLoading(position);
    }

    @Override
    public boolean continueLoading(long positionUs) {
        if (loadingFinished || loading || released) {
            return false;
        }
        // A load that ended in an error is tried again from where it started.
        startLoading(loadPosition);
        return true;
    }

    @Override
    public long getNextLoadPositionUs() {
        return loadingFinished ? Long.MIN_VALUE : getBufferedPositionUs();
    }

    @Override
    public long getBufferedPositionUs() {
        if (loadingFinished) {
            return Long.MIN_VALUE;
        }
        if (!prepared) {
            return 0;
        }
        long largest = Long.MAX_VALUE;
        for (int i = 0; i < queues.size(); i++) {
            if (trackEnabled[i]) {
                largest = Math.min(largest, queues.valueAt(i).getLargestQueuedTimestampUs());
            }
        }
        return largest == Long.MAX_VALUE ? 0 : largest;
    }

    /** Stops loading and frees the samples on the loader thread, which then ends. */
    public void release() {
        released = true;
        loadId++;
        loadHandler.post(new ReleaseTask(this, extractorSelector));
        if (loadThread != null) {
            loadThread.quitSafely();
        }
    }

    /** The stream of one track's samples. */
    final class TrackStream implements StreamChannel {
        final int track;

        TrackStream(int track) {
            this.track = track;
        }

        @Override
        public boolean isReady() {
            return loadingFinished || !queues.valueAt(track).isEmpty();
        }

        @Override
        public int read(FormatHolder holder, DecoderInputBuffer buffer, boolean formatRequired) {
            return queues.valueAt(track).read(holder, buffer, formatRequired, loadingFinished, 0);
        }

        @Override
        public void skip(long positionUs) {
            SampleQueue queue = queues.valueAt(track);
            if (loadingFinished && positionUs > queue.getLargestQueuedTimestampUs()) {
                queue.discardToEnd();
            } else {
                queue.skipTo(positionUs, true);
            }
        }

        /** A load error the period cannot go on after is thrown here. */
        @Override
        public void close() {
            if (loadError != null && !loading) {
                throw new IllegalStateException(loadError);
            }
        }
    }
}

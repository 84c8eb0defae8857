/*
 * Public calls such as resume, seekTo and setPlaybackParams only post messages, and processMessage
 * handles them one at a time on the playback looper, so source, period and renderers are touched
 * from that one thread. A prepare releases any earlier source and prepares the new one; its
 * timeline refresh makes onTimeline create and prepare period 0, and the period's prepared
 * callback runs selectTracks, which enables the renderers and starts doSomeWork. doSomeWork then
 * reschedules itself every WORK_INTERVAL_MS while buffering or ready. Volatile fields carry
 * position, duration and state to other threads, and listener callbacks are posted to
 * eventHandler.
 */
package app.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player: on its playback looper it prepares a media source, prepares the source's one period,
 * has the track selector pick a track group for each renderer, enables the renderers on the
 * period's streams and renders them against its own clock. Its state is 1 idle, 2 buffering,
 * 3 ready and 4 ended; listeners are told of state and timeline changes on the looper of the
 * thread that created the player.
 */
public final class DefaultPlaybackController implements PlaybackController, SourceCallback, MediaPeriodCallback {
    /**
     * Message codes switched on in processMessage; MSG_PERIOD_PREPARED is also sent when the track
     * selector invalidates, which reruns track selection on the current period.
     */
    static final int MSG_PREPARE = 0;
    static final int MSG_SET_PLAY_WHEN_READY = 1;
    static final int MSG_DO_SOME_WORK = 2;
    static final int MSG_SEEK = 3;
    static final int MSG_STOP = 4;
    static final int MSG_RELEASE = 5;
    static final int MSG_SOURCE_REFRESHED = 6;
    static final int MSG_PERIOD_PREPARED = 7;
    static final int MSG_CONTINUE_LOADING = 8;
    /**
     * Marks an unknown duration; it is Long.MIN_VALUE + 1, so it never equals the Long.MIN_VALUE a
     * period returns once loading has finished.
     */
    static final long TIME_UNSET = -9223372036854775807L;
    /**
     * Delay in milliseconds between two doSomeWork passes, set in scheduleWork.
     */
    static final int WORK_INTERVAL_MS = 10;

    public final PlayerSession[] renderers;
    public final TrackSelector trackSelector;
    public final LoadController loadControl;
    public final HandlerThread playbackThread;
    public final Handler handler;
    public final Handler eventHandler;
    public final BufferAllocator allocator = new BufferAllocator();
    /**
     * A copy-on-write list lets onTimeline and setState loop over listeners on the playback looper
     * while other threads add or remove them.
     */
    public final List<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * An ArrayList, so addItems and removeItems lock on it.
     */
    public final List<MediaItem> items = new ArrayList<>();

    // Read by any thread, written on the playback looper.
    public volatile int state = 1;
    /**
     * Microseconds; while the clock runs it is recomputed only by updatePosition, so readers see
     * the value from the last work pass or clock stop.
     */
    public volatile long positionUs;
    /**
     * Stays TIME_UNSET until onTimeline reads period 0's timestampUs, and is reset by
     * stopInternal.
     */
    public volatile long durationUs = TIME_UNSET;
    public volatile long bufferedPositionUs;
    public volatile Exception playbackError;
    public volatile Timeline timeline = Timeline.EMPTY;
    public volatile TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    public volatile boolean loading;
    public volatile int volumeLevel = 100;
    public volatile boolean muted;
    /**
     * Any value other than 0 makes doSomeWork seek to 0 at the end instead of entering state 4.
     */
    public volatile int repeatMode;
    public volatile int shuffleMode;

    // Playback looper only.
    public MediaSource source;
    /**
     * Created once per source in onTimeline and cleared in stopInternal; messages that arrive
     * while it is null do nothing.
     */
    public MediaPeriod period;
    /**
     * Set by selectTracks; until then doSomeWork only checks for a prepare error and
     * maybeContinueLoading does nothing.
     */
    public boolean periodPrepared;
    public boolean playWhenReady;
    public boolean clockRunning;
    /**
     * Position the clock counts from, paired with clockStartRealtimeUs: with a base of 2,000,000
     * µs started at a realtime of 50,000,000 µs, a realtime of 50,500,000 µs gives a position of
     * 2,500,000 µs.
     */
    public long clockBaseUs;
    public long clockStartRealtimeUs;
    /**
     * Only renderers that got both a selection and a stream; doSomeWork renders these alone.
     */
    public PlayerSession[] enabledRenderers = new PlayerSession[0];

    /**
     * @param playbackLooper the looper the player works on; null for a thread of its own
     */
    public DefaultPlaybackController(PlayerSession[] renderers, TrackSelector trackSelector, LoadController loadControl,
            Looper playbackLooper) {
        this.renderers = renderers;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        // Each renderer learns its position in the array before any message can be posted.
        for (int i = 0; i < renderers.length; i++) {
            renderers[i].setIndex(i);
        }
        // With no looper given, the player starts its own thread, which MSG_RELEASE later quits.
        if (playbackLooper == null) {
            playbackThread = new HandlerThread("Playback");
            playbackThread.start();
            playbackLooper = playbackThread.getLooper();
        } else {
            playbackThread = null;
        }
        // Every message to this handler runs on the playback looper, with a MessageForwarder
        // holding this player as the handler's callback.
        this.handler = new Handler(playbackLooper, new MessageForwarder(this));
        Looper eventLooper = Looper.myLooper();
        // Listener events go to the creating thread's looper, or to the main looper when that
        // thread has none.
        this.eventHandler = new Handler(eventLooper != null ? eventLooper : Looper.getMainLooper());
        // Invalidation reuses MSG_PERIOD_PREPARED, so a changed selection re-enables the renderers
        // on the current period.
        trackSelector.invalidationListener = () -> handler.sendEmptyMessage(MSG_PERIOD_PREPARED);
    }

    /** Prepares the player with a source; what played before is stopped. */
    @Override
    public void setPlaybackParams(MediaSource data) {
        handler.obtainMessage(MSG_PREPARE, data).sendToTarget();
    }

    @Override
    public void resume() {
        handler.obtainMessage(MSG_SET_PLAY_WHEN_READY, 1, 0).sendToTarget();
    }

    @Override
    public void pause() {
        handler.obtainMessage(MSG_SET_PLAY_WHEN_READY, 0, 0).sendToTarget();
    }

    @Override
    public void seekTo(long positionMs) {
        // Milliseconds become microseconds before posting: 1,500 ms is sent as a boxed Long of
        // 1,500,000 µs.
        handler.obtainMessage(MSG_SEEK, positionMs * 1000).sendToTarget();
    }

    @Override
    public void stop() {
        handler.sendEmptyMessage(MSG_STOP);
    }

    @Override
    public void release() {
        handler.sendEmptyMessage(MSG_RELEASE);
    }

    @Override
    public void setVolumeLevel(int level) {
        volumeLevel = level;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addItems(MediaItem... mediaItems) {
        synchronized (items) {
            items.addAll(Arrays.asList(mediaItems));
        }
    }

    @Override
    public void removeItems(MediaItem... mediaItems) {
        synchronized (items) {
            items.removeAll(Arrays.asList(mediaItems));
        }
    }

    /** 0 plays once; any other mode starts again from the beginning at the end. */
    @Override
    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    @Override
    public void setShuffleMode(int mode) {
        shuffleMode = mode;
    }

    @Override
    public long getDuration() {
        return MediaUtil2.usToMs(durationUs);
    }

    @Override
    public long getPosition() {
        // Integer division truncates, so 2,499,999 µs reads as 2,499 ms.
        return positionUs / 1000;
    }

    @Override
    public long getBufferedPosition() {
        return bufferedPositionUs / 1000;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void onSourceInfoRefreshed(Timeline timeline, Object manifest) {
        // Callbacks only post, so their handling runs on the playback looper in order with the
        // other messages.
        handler.obtainMessage(MSG_SOURCE_REFRESHED, timeline).sendToTarget();
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        handler.sendEmptyMessage(MSG_PERIOD_PREPARED);
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader loader) {
        handler.sendEmptyMessage(MSG_CONTINUE_LOADING);
    }

    /** Runs each message on the playback looper; an error stops playback and leaves the player idle. */
    public void processMessage(Message message) {
        try {
            switch (message.what) {
                case MSG_PREPARE:
                    // The old source is released first, so the new one starts with no period,
                    // renderers or timeline from the previous media.
                    stopInternal();
                    playbackError = null;
                    source = (MediaSource) message.obj;
                    positionUs = 0;
                    setState(2);
                    source.prepare(this, true, this);
                    break;
                case MSG_SOURCE_REFRESHED:
                    onTimeline((Timeline) message.obj);
                    break;
                case MSG_PERIOD_PREPARED:
                    // After a stop the period is null, so a prepared callback or invalidation that
                    // arrives late is ignored.
                    if (period != null) {
                        selectTracks();
                        scheduleWork();
                    }
                    break;
                case MSG_CONTINUE_LOADING:
                    maybeContinueLoading();
                    break;
                case MSG_DO_SOME_WORK:
                    doSomeWork();
                    break;
                case MSG_SET_PLAY_WHEN_READY:
                    playWhenReady = message.arg1 != 0;
                    // The clock starts here only when already ready; while buffering, doSomeWork
                    // starts it on reaching state 3.
                    if (playWhenReady && state == 3) {
                        startClock();
                    } else if (!playWhenReady) {
                        stopClock();
                    }
                    scheduleWork();
                    break;
                case MSG_SEEK:
                    seekInternal((Long) message.obj);
                    break;
                case MSG_STOP:
                    stopInternal();
                    setState(1);
                    break;
                case MSG_RELEASE:
                    stopInternal();
                    setState(1);
                    // Only a thread the player started is quit; a looper passed in keeps running.
                    if (playbackThread != null) {
                        playbackThread.quitSafely();
                    }
                    break;
                default:
                    break;
            }
        } catch (PlaybackError | RuntimeException e) {
            // The error is kept for readers, then playback is stopped and the state goes to 1;
            // exceptions of other types are not caught here.
            playbackError = e;
            stopInternal();
            setState(1);
        }
    }

    void onTimeline(Timeline timeline) {
        // A refresh that arrives after a stop or release is dropped.
        if (source == null) {
            return;
        }
        this.timeline = timeline;
        if (timeline.getPeriodCount() > 0) {
            durationUs = timeline.getPeriod(0, new TimedValueHolder(), false).timestampUs;
        }
        for (PlayerListener listener : listeners) {
            eventHandler.post(() -> listener.onTimelineChanged(timeline, 1));
        }
        // Only the first refresh with periods creates period 0, prepared at positionUs (0 after a
        // prepare, or a position set by an earlier seek); later refreshes only update timeline and
        // duration.
        if (period == null && timeline.getPeriodCount() > 0) {
            period = source.createPeriod(0, allocator);
            period.prepare(this, positionUs);
        }
    }

    /** Has the selector pick a group for each renderer and enables the renderers on its streams. */
    void selectTracks() throws PlaybackError {
        // Each renderer is cast to ChunkSource; a renderer of another type throws
        // ClassCastException, which processMessage turns into an error and state 1.
        ChunkSource[] capabilities = new ChunkSource[renderers.length];
        for (int i = 0; i < renderers.length; i++) {
            // A renderer tells the formats it supports itself.
            capabilities[i] = (ChunkSource) renderers[i];
        }
        // Renderers enabled by an earlier selection are disabled first, so a reselection replaces
        // them rather than adding to them.
        disableRenderers();
        trackGroups = period.getTrackGroups();
        TrackSelectionState selection = trackSelector.selectTracks(capabilities, trackGroups);
        TrackSelection[] selections = new TrackSelection[renderers.length];
        for (int i = 0; i < renderers.length; i++) {
            selections[i] = selection.trackGroupInfo.get(i);
        }
        StreamChannel[] streams = new StreamChannel[renderers.length];
        // The period fills one stream per renderer and returns the position it actually starts
        // from, which becomes both the position and the clock base.
        long startUs = period.selectTracks(selections, new boolean[renderers.length], streams,
                new boolean[renderers.length], positionUs);
        positionUs = startUs;
        clockBaseUs = startUs;
        clockStartRealtimeUs = SystemClock.elapsedRealtime() * 1000;
        List<PlayerSession> enabled = new ArrayList<>();
        for (int i = 0; i < renderers.length; i++) {
            // A renderer without a selection or a stream stays disabled and is left out of
            // doSomeWork.
            if (selections[i] != null && streams[i] != null) {
                renderers[i].enable(selections[i].getTrackGroup().formats, streams[i], 0);
                renderers[i].seek(startUs);
                enabled.add(renderers[i]);
            }
        }
        enabledRenderers = enabled.toArray(new PlayerSession[0]);
        periodPrepared = true;
    }

    void doSomeWork() throws PlaybackError {
        // Removing pending work keeps at most one MSG_DO_SOME_WORK queued; returning without
        // rescheduling ends the loop in states 1 and 4.
        handler.removeMessages(MSG_DO_SOME_WORK);
        if (state == 1 || state == 4 || period == null) {
            return;
        }
        if (!periodPrepared) {
            // Until the period is prepared, each pass rethrows any prepare error and otherwise
            // just waits another interval.
            period.maybeThrowPrepareError();
            scheduleWork();
            return;
        }
        updatePosition();
        long elapsedRealtimeUs = SystemClock.elapsedRealtime() * 1000;
        boolean allReady = true;
        boolean allEnded = true;
        for (PlayerSession renderer : enabledRenderers) {
            renderer.render(positionUs, elapsedRealtimeUs);
            boolean ended = renderer.isEnded();
            allEnded &= ended;
            // An ended renderer counts as ready, so one finished track does not hold the player in
            // buffering.
            allReady &= ended || renderer.isSourceReady();
            if (!ended && !renderer.isSourceReady()) {
                // A renderer that is neither ended nor ready may be stalled by a stream error,
                // which it rethrows here.
                renderer.maybeThrowStreamError();
            }
        }
        long buffered = period.getBufferedPositionUs();
        boolean loadingFinished = buffered == Long.MIN_VALUE;
        loading = !loadingFinished;
        // Once loading is done the buffered position is the duration, or the current position if
        // no duration is known; otherwise it is what the period reports.
        bufferedPositionUs = loadingFinished ? (durationUs != TIME_UNSET ? durationUs : positionUs) : buffered;
        if (enabledRenderers.length == 0) {
            // Nothing renders: the media ends when the clock reaches its duration, or when loaded.
            allEnded = durationUs != TIME_UNSET ? positionUs >= durationUs : loadingFinished;
        }
        maybeContinueLoading();
        // Ending needs both every renderer ended and loading finished; with repeat on,
        // seekInternal restarts from 0 in state 2.
        if (allEnded && loadingFinished) {
            if (repeatMode != 0) {
                seekInternal(0);
                return;
            }
            stopClock();
            setState(4);
            return;
        }
        // Buffering turns to ready when every renderer is ready and either loading has finished or
        // the load controller accepts the buffered lead: buffered 5,000,000 µs at position
        // 2,000,000 µs passes 3,000,000 µs.
        if (state == 2 && allReady
                && (loadingFinished || loadControl.shouldStartPlayback(bufferedPositionUs - positionUs))) {
            setState(3);
            if (playWhenReady) {
                startClock();
            }
        } else if (state == 3 && !allReady) {
            stopClock();
            setState(2);
        }
        scheduleWork();
    }

    void maybeContinueLoading() {
        if (period == null || !periodPrepared) {
            return;
        }
        long next = period.getNextLoadPositionUs();
        // Long.MIN_VALUE means nothing more to load; otherwise the load controller is given the
        // distance ahead of the playback position.
        if (next != Long.MIN_VALUE && loadControl.shouldContinueLoading(next - positionUs)) {
            period.continueLoading(positionUs);
        }
    }

    void seekInternal(long seekPositionUs) throws PlaybackError {
        if (source == null) {
            return;
        }
        // Stopping the clock first keeps it from advancing from the old base; doSomeWork restarts
        // it once ready again if play was requested.
        stopClock();
        positionUs = seekPositionUs;
        clockBaseUs = seekPositionUs;
        // Before the period is prepared only the position is stored, and selectTracks later starts
        // from it.
        if (periodPrepared) {
            long actualUs = period.seekToUs(seekPositionUs);
            positionUs = actualUs;
            clockBaseUs = actualUs;
            for (PlayerSession renderer : enabledRenderers) {
                renderer.seek(actualUs);
            }
        }
        // Buffering is entered even from the ended state, so a seek after the end restarts the
        // work loop.
        setState(2);
        scheduleWork();
    }

    void updatePosition() {
        if (clockRunning) {
            positionUs = clockBaseUs + SystemClock.elapsedRealtime() * 1000 - clockStartRealtimeUs;
        }
    }

    void startClock() {
        // A second call while running keeps the first base, so the position does not jump.
        if (!clockRunning) {
            clockRunning = true;
            clockBaseUs = positionUs;
            clockStartRealtimeUs = SystemClock.elapsedRealtime() * 1000;
        }
    }

    void stopClock() {
        // Elapsed time is folded into positionUs before the clock stops, so the position holds
        // where playback paused.
        updatePosition();
        clockRunning = false;
    }

    void scheduleWork() {
        handler.removeMessages(MSG_DO_SOME_WORK);
        // Only buffering and ready keep the loop going; idle and ended let it stop.
        if (state == 2 || state == 3) {
            handler.sendEmptyMessageDelayed(MSG_DO_SOME_WORK, WORK_INTERVAL_MS);
        }
    }

    void disableRenderers() {
        for (PlayerSession renderer : enabledRenderers) {
            renderer.disable();
        }
        enabledRenderers = new PlayerSession[0];
    }

    void stopInternal() {
        handler.removeMessages(MSG_DO_SOME_WORK);
        clockRunning = false;
        // The finally block releases the period and source even if disabling a renderer throws.
        try {
            disableRenderers();
        } finally {
            enabledRenderers = new PlayerSession[0];
            if (period != null) {
                // The source is handed the period before the reference is dropped, then the source
                // itself is released.
                source.reevaluateBuffer(period);
                period = null;
            }
            periodPrepared = false;
            if (source != null) {
                source.release();
                source = null;
            }
            // Published fields return to their empty values; the state is left for the caller to
            // set.
            durationUs = TIME_UNSET;
            timeline = Timeline.EMPTY;
            trackGroups = TrackGroupArray.EMPTY;
            loading = false;
        }
    }

    void setState(int newState) {
        // Setting the same state again sends no event, so listeners see only changes.
        if (state == newState) {
            return;
        }
        state = newState;
        for (PlayerListener listener : listeners) {
            eventHandler.post(() -> listener.onPlaybackStateChanged(newState));
        }
    }
}

/*
 * Delivers video decoder events to a VideoEventListener on the thread of the given Handler. Each
 * report method captures its arguments and posts a Runnable that calls the matching listener
 * method, so delivery is asynchronous and in posting order on that Handler. When no listener is
 * given, the handler is dropped and every report becomes a no-op.
 */
package app.ads;

import android.os.Handler;
import android.os.SystemClock;

public final class EventDispatcher3 {
    public final Handler handler;
    public final VideoEventListener listener;

    public EventDispatcher3(Handler handler, VideoEventListener eventListener) {
        // A null listener forces a null handler, which is what every report method checks before
        // posting.
        if (eventListener == null) {
            handler = null;
        }
        this.handler = handler;
        this.listener = eventListener;
    }

    /**
     * Does nothing when there is no handler; otherwise the counts are delivered later on the
     * handler's thread.
     */
    public final void reportDroppedFrames(int droppedFrames, long elapsedMs) {
        Handler handler = this.handler;
        if (handler != null) {
            // The captured values are the ones at call time, even if the caller changes its own
            // counters before the Runnable runs.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    VideoEventListener eventListener = EventDispatcher3.this.listener;
                    int i = MediaUtil2.SDK_INT;
                    eventListener.onDroppedFrames(droppedFrames, elapsedMs);
                }
            });
        }
    }

    public final void reportDecodeProgress(long playsec, int cmd) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    VideoEventListener eventListener = EventDispatcher3.this.listener;
                    int i = MediaUtil2.SDK_INT;
                    eventListener.onDecodeProgress(playsec, cmd);
                }
            });
        }
    }

    /**
     * The name and both timings are passed unchanged to the listener.
     */
    public final void reportDecoderInitialized(final String decoderName, final long initTime, final long initSpeed) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    VideoEventListener eventListener = EventDispatcher3.this.listener;
                    int i = MediaUtil2.SDK_INT;
                    eventListener.onDecoderInitialized(decoderName, initTime, initSpeed);
                }
            });
        }
    }

    public final void reportDecoderInputFormat(final DecoderCounters decoderCounters) {
        // Counters are brought up to date both on the calling thread and again on the delivery
        // thread before the listener reads them.
        decoderCounters.ensureUpdated();
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    decoderCounters.ensureUpdated();
                    VideoEventListener eventListener = EventDispatcher3.this.listener;
                    int i = MediaUtil2.SDK_INT;
                    eventListener.onDecoderInputFormat(decoderCounters);
                }
            });
        }
    }

    public final void reportMediaFormat(final Format format, final ReuseEvaluation reuseEvaluation) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    int i = MediaUtil2.SDK_INT;
                    // Reads the listener field directly; the result is the same as the local copy
                    // used by the other methods.
                    listener.onMediaFormat(format, reuseEvaluation);
                }
            });
        }
    }

    public final void reportRenderedFirstFrame(final Object obj) {
        if (handler != null) {
            // The timestamp is taken when the report is made, not when the listener receives it,
            // so handler queueing delay is not counted.
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    VideoEventListener eventListener = EventDispatcher3.this.listener;
                    int i = MediaUtil2.SDK_INT;
                    eventListener.onRenderedFirstFrame(obj, elapsedRealtime);
                }
            });
        }
    }

    /**
     * The same counters object is handed over, so values changed after this call are what the
     * listener sees.
     */
    public final void reportDecoderDisabled(final DecoderCounters decoderCounters) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    VideoEventListener eventListener = EventDispatcher3.this.listener;
                    int i = MediaUtil2.SDK_INT;
                    eventListener.onDecoderDisabled(decoderCounters);
                }
            });
        }
    }

    /**
     * The exception is delivered as an event on the handler thread, not thrown to the caller.
     */
    public final void reportError(final Exception exc) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    VideoEventListener eventListener = EventDispatcher3.this.listener;
                    int i = MediaUtil2.SDK_INT;
                    eventListener.onError(exc);
                }
            });
        }
    }

    public final void reportVideoSize(final ViewportMetrics viewportMetrics) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    VideoEventListener eventListener = EventDispatcher3.this.listener;
                    int i = MediaUtil2.SDK_INT;
                    eventListener.onVideoSize(viewportMetrics);
                }
            });
        }
    }

    /**
     * Like the other reports, this is silently skipped when the dispatcher was built without a
     * listener.
     */
    public final void reportDecoderName(final String str) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    VideoEventListener eventListener = EventDispatcher3.this.listener;
                    int i = MediaUtil2.SDK_INT;
                    eventListener.onDecoderName(str);
                }
            });
        }
    }
}

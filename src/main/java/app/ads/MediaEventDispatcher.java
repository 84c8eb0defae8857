/*
 * Posts audio and decoder events to an AudioEventListener through a Handler. Each report method
 * captures its arguments in a lambda and posts it, so the listener runs later, in posting order,
 * on that handler's thread. With no handler or no listener every report does nothing, apart from
 * the counter update in reportDecoderDisabled.
 */
package app.ads;

import android.os.Handler;

public final class MediaEventDispatcher {
    public final AudioEventListener listener;
    public final Handler handler;

    public MediaEventDispatcher(Handler handler, AudioEventListener listener) {
        // The handler is dropped when the listener is null, so the handler null checks in the
        // report methods also cover a missing listener.
        this.handler = listener != null ? handler : null;
        this.listener = listener;
    }

    public void reportDecoderName(String decoder) {
        if(handler != null) {
            this.handler.post(()-> listener.onDecoderName(decoder));
        }
    }

    public void reportPositionAdvance(long playbackPositionUs) {
        if(handler != null) {
            this.handler.post(()-> listener.onPositionAdvance(playbackPositionUs));
        }
    }

    public void reportAudioSinkError(Exception e) {
        if(handler != null) {
            this.handler.post(()-> listener.onAudioSinkError(e));
        }
    }

    public void reportInputFormatChanged(Format format, ReuseEvaluation reuseEvaluation) {
        if(handler != null) {
            this.handler.post(()-> listener.onInputFormatChanged(format, reuseEvaluation));
        }
    }

    public void reportDecoderInitialized(String decoder, long initializedTimestampMs, long initializationDurationMs) {
        if(handler != null) {
            this.handler.post(()-> listener.onDecoderInitialized(decoder, initializedTimestampMs, initializationDurationMs));
        }
    }

    public void reportDecoderEnabled(DecoderCounters decoderCounters) {
        if(handler != null) {
            this.handler.post(()-> listener.onDecoderEnabled(decoderCounters));
        }
    }

    public void reportDecoderDisabled(DecoderCounters decoderCounters) {
        // ensureUpdated runs on the calling thread even when nothing is posted, and again on the
        // handler thread just before the listener reads the counters.
        decoderCounters.ensureUpdated();
        if (this.handler != null) {
            this.handler.post(()-> {
                decoderCounters.ensureUpdated();
                listener.onDecoderDisabled(decoderCounters);
            });
        }
    }

    public void reportSkipSilenceChanged(boolean skipSilenceEnabled) {
        if(this.handler != null) {
            this.handler.post(() -> listener.onSkipSilenceChanged(skipSilenceEnabled));
        }
    }

    public void reportAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        if(this.handler != null) {
            this.handler.post(()-> listener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
        }
    }

    public void reportDecoderError(Exception e) {
        if(this.handler != null) {
            this.handler.post(()-> listener.onDecoderError(e));
        }
    }
}

/*
 * Receives callbacks from surface holders, texture views, the video and audio renderers and
 * offload handling, and relays them to a playback engine through its static accessors. Most
 * decoder and codec callbacks go unchanged to the engine's analytics object. Enable, disable and
 * input-format callbacks also set or clear the current format and decoder counters on the engine,
 * and surface callbacks report the new size, using 0 by 0 when a surface goes away. A first frame
 * on the current output, a video size change and a real skip-silence change are also queued on the
 * engine's dispatcher and flushed at once.
 */
package app.ads;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceEventBridge
implements SurfaceHolder.Callback,
TextureView.SurfaceTextureListener,
VideoEventListener,
AudioEventListener,
TextOutputListener,
MetadataOutputListener,
SurfaceSizeListener,
AudioFocusListener,
VolumeListener,
OffloadListener {
    public final PlaybackEngine engine;

    /**
     * The tag is not stored; it only selects this constructor.
     */
    public SurfaceEventBridge(PlaybackEngine engine, ConstructorTag tag) {
        this.engine = engine;
    }

    @Override
    public final void onVideoDecoderInitialized(String name, long timestampMs, long durationMs) {
        PlaybackEngine.analytics(this.engine).onVideoDecoderInitialized(name, timestampMs, durationMs);
    }

    @Override
    public final void onDroppedFrames(int count, long elapsedMs) {
        PlaybackEngine.analytics(this.engine).onDroppedFrames(count, elapsedMs);
    }

    @Override
    public final void onRenderedFirstFrame(Object output, long renderTimeMs) {
        PlaybackEngine.analytics(this.engine).onRenderedFirstFrame(output, renderTimeMs);
        // Uses an identity check: only a first frame on the engine's current video output reaches
        // listeners, while frames on any other output go to analytics alone.
        if (PlaybackEngine.videoOutput(this.engine) == output) {
            EventDispatcher dispatcher = PlaybackEngine.listeners(this.engine);
            // The event is queued and then flushed straight away rather than waiting for a later
            // flush.
            dispatcher.queueEvent(26, RenderedFirstFrameEvent.INSTANCE);
            dispatcher.flushEvents();
        }
    }

    @Override
    public final void onVideoDisabled(DecoderCounters counters) {
        PlaybackEngine.analytics(this.engine).onVideoDisabled(counters);
        // Format and counters are cleared only after analytics is told, the reverse of
        // onVideoEnabled, which stores the counters first.
        PlaybackEngine.setVideoFormat(this.engine, null);
        PlaybackEngine.setVideoDecoderCounters(this.engine, null);
    }

    @Override
    public final void onVideoDecoderReleased(String name) {
        PlaybackEngine.analytics(this.engine).onVideoDecoderReleased(name);
    }

    @Override
    public final void onAudioEnabled(DecoderCounters counters) {
        PlaybackEngine.setAudioDecoderCounters(this.engine, counters);
        PlaybackEngine.analytics(this.engine).onAudioEnabled(counters);
    }

    @Override
    public final void onVideoEnabled(DecoderCounters counters) {
        PlaybackEngine.setVideoDecoderCounters(this.engine, counters);
        PlaybackEngine.analytics(this.engine).onVideoEnabled(counters);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // The new size is stored on the engine before the size event is queued.
        PlaybackEngine.setVideoSize(this.engine, videoSize);
        EventDispatcher dispatcher = PlaybackEngine.listeners(this.engine);
        dispatcher.queueEvent(25, new VideoSizeChangedEvent(videoSize));
        dispatcher.flushEvents();
    }

    @Override
    public final void onVideoCodecError(Exception exception) {
        PlaybackEngine.analytics(this.engine).onVideoCodecError(exception);
    }

    @Override
    public final void onOffloadSleepChanged(boolean sleeping) {
        // Only the engine's locks are refreshed; the sleeping value itself is not passed on.
        PlaybackEngine.updateLocks(this.engine);
    }

    @Override
    public final void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedMs) {
        PlaybackEngine.analytics(this.engine).onAudioUnderrun(bufferSize, bufferSizeMs, elapsedMs);
    }

    @Override
    public final void onAudioDecoderInitialized(String name, long timestampMs, long durationMs) {
        PlaybackEngine.analytics(this.engine).onAudioDecoderInitialized(name, timestampMs, durationMs);
    }

    @Override
    public final void onAudioSinkError(Exception exception) {
        PlaybackEngine.analytics(this.engine).onAudioSinkError(exception);
    }

    @Override
    public final void onVideoFrameProcessingOffset(long totalOffsetUs, int frameCount) {
        PlaybackEngine.analytics(this.engine).onVideoFrameProcessingOffset(totalOffsetUs, frameCount);
    }

    @Override
    public final void onVideoInputFormatChanged(TrackFormat format, DecoderReuseInfo reuseInfo) {
        // The format is recorded before analytics hears of the change, as in the audio path.
        PlaybackEngine.setVideoFormat(this.engine, format);
        PlaybackEngine.analytics(this.engine).onVideoInputFormatChanged(format, reuseInfo);
    }

    @Override
    public final void onAudioCodecError(Exception exception) {
        PlaybackEngine.analytics(this.engine).onAudioCodecError(exception);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The texture is set and its size reported: a 1080 by 1920 texture sends those two numbers
        // to onSurfaceSizeChanged.
        PlaybackEngine.setSurfaceTexture(this.engine, surfaceTexture);
        PlaybackEngine.onSurfaceSizeChanged(this.engine, width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Clears the video output and reports a 0 by 0 surface. Returning true lets the
        // TextureView release the texture itself.
        PlaybackEngine.setVideoOutput(this.engine, null);
        PlaybackEngine.onSurfaceSizeChanged(this.engine, 0, 0);
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        PlaybackEngine.onSurfaceSizeChanged(this.engine, width, height);
    }

    /**
     * Per-frame texture updates need no handling here.
     */
    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Scheduling changes are ignored; only sleep changes refresh the engine's locks.
     */
    @Override
    public final void onOffloadSchedulingChanged(boolean enabled) {
    }

    @Override
    public final void onAudioInputFormatChanged(TrackFormat format, DecoderReuseInfo reuseInfo) {
        PlaybackEngine.setAudioFormat(this.engine, format);
        PlaybackEngine.analytics(this.engine).onAudioInputFormatChanged(format, reuseInfo);
    }

    @Override
    public final void onAudioDisabled(DecoderCounters counters) {
        PlaybackEngine.analytics(this.engine).onAudioDisabled(counters);
        PlaybackEngine.setAudioFormat(this.engine, null);
        PlaybackEngine.setAudioDecoderCounters(this.engine, null);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        PlaybackEngine.onSurfaceSizeChanged(this.engine, width, height);
    }

    /**
     * For holder surfaces only size changes and destruction are relayed; creation sets nothing on
     * the engine.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Reports 0 by 0; unlike onSurfaceTextureDestroyed, the video output is left as it is.
        PlaybackEngine.onSurfaceSizeChanged(this.engine, 0, 0);
    }

    @Override
    public final void onAudioPositionAdvancing(long playoutStartTimeMs) {
        PlaybackEngine.analytics(this.engine).onAudioPositionAdvancing(playoutStartTimeMs);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        // Returns early when the value is unchanged, so listeners only get the event on a real
        // change: false, then true, then true again queues a single event.
        if (PlaybackEngine.skipSilenceEnabled(this.engine) == enabled) {
            return;
        }
        PlaybackEngine.setSkipSilenceEnabled(this.engine, enabled);
        EventDispatcher dispatcher = PlaybackEngine.listeners(this.engine);
        dispatcher.queueEvent(23, new SkipSilenceChangedEvent(enabled));
        dispatcher.flushEvents();
    }

    @Override
    public final void onAudioDecoderReleased(String name) {
        PlaybackEngine.analytics(this.engine).onAudioDecoderReleased(name);
    }
}

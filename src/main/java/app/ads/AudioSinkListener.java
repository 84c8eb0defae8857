package app.ads;

public final class AudioSinkListener implements AudioSinkCallback {
    public final CodecAudioRenderer audioSink;

    public AudioSinkListener(CodecAudioRenderer renderer, RendererAccess access) {
        this.audioSink = renderer;
    }

    @Override
    public final void onSinkError(Exception exc) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        // Logs the error first, then forwards it to the renderer's event dispatcher.
        CodecAudioRenderer.getEventDispatcher(this.audioSink).audioSinkError(exc);
    }

    @Override
    public final void onSinkReady() {
        CodecAudioRenderer renderer = this.audioSink;
        // If no wakeup listener is set, sink readiness is simply ignored.
        if (CodecAudioRenderer.getWakeupListener(renderer) != null) {
            CodecAudioRenderer.getWakeupListener(renderer).onWakeup();
        }
    }
}

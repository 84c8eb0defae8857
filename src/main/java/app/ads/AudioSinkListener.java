/*
 * Relays audio sink events to an AudioCodecRenderer: errors are logged and reported through the
 * renderer's event dispatcher, and readiness wakes the renderer's wakeup listener.
 */
package app.ads;

public final class AudioSinkListener implements AudioSinkCallback {
    public final AudioCodecRenderer audioSink;

    public AudioSinkListener(AudioCodecRenderer renderer, RendererAccess access) {
        this.audioSink = renderer;
    }

    @Override
    public final void onSinkError(Exception exc) {
        MediaLog.error("MediaAudioCodecRenderer", "Audio sink error", exc);
        AudioCodecRenderer.getEventDispatcher(this.audioSink).reportAudioSinkError(exc);
    }

    @Override
    public final void onSinkReady() {
        AudioCodecRenderer renderer = this.audioSink;
        // The wakeup listener can be absent, in which case readiness is ignored.
        if (AudioCodecRenderer.getWakeupListener(renderer) != null) {
            AudioCodecRenderer.getWakeupListener(renderer).onWakeup();
        }
    }
}

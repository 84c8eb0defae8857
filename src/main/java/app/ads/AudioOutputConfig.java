/*
 * Holds the settings for one audio output and uses them to build an Android AudioTrack.
 * createAudioTrack picks one of three construction paths by SDK level, wraps construction errors
 * in TrackInitException, and returns the track only when it reports state 1. Otherwise it releases
 * the track and throws with that state. framesToMicros turns a frame count into playback time at
 * the stored sample rate.
 */
package app.ads;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public final class AudioOutputConfig {
    public final Format inputFormat;
    public final int trackMode;
    public final int offload;
    public final int streamType;
    public final int sampleRate;
    public final int channelConfig;
    public final int encoding;
    public final int bufferSize;
    public final AudioProcessingStep[] audioProcessors;

    public AudioOutputConfig(Format format, int trackMode, int offload, int streamType, int sampleRate, int channelConfig, int encoding, int bufferSize, AudioProcessingStep[] audioProcessors) {
        this.inputFormat = format;
        this.trackMode = trackMode;
        this.offload = offload;
        this.streamType = streamType;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.encoding = encoding;
        this.bufferSize = bufferSize;
        this.audioProcessors = audioProcessors;
    }

    /**
     * Multiplies before dividing so whole frames are not lost to rounding, e.g. 22050 frames at
     * 44100 Hz gives 22050000000 / 44100 = 500000 µs. The result is truncated, it stays exact only
     * while j * 1000000 fits in a long, and a sample rate of 0 throws ArithmeticException.
     */
    public final long framesToMicros(long j) {
        return (j * 1000000) / this.sampleRate;
    }

    public final boolean isOffload() {
        return this.offload == 1;
    }

    public final AudioTrack createAudioTrack(boolean z, PlaybackAttributes attributes, int i) throws TrackInitException {
        AudioTrack audioTrack;
        try {
            int sdkInt = MediaUtil2.SDK_INT;
            // SDK 29 and up use the builder, the only path that applies offloaded playback. SDK 21
            // to 28 pass AudioAttributes to the constructor. Older levels fall back to the legacy
            // stream type.
            if (sdkInt >= 29) {
                AudioFormat audioFormat = AudioSinkUtil.toAudioFormat(this.sampleRate, this.channelConfig, this.encoding);
                AudioAttributes audioAttributes = attributes.getAudioAttributes();
                audioTrack = new AudioTrack.Builder().setAudioAttributes(audioAttributes).setAudioFormat(audioFormat).setTransferMode(1).setBufferSizeInBytes(this.bufferSize).setSessionId(i).setOffloadedPlayback(this.offload == 1).build();
            } else if (sdkInt >= 21) {
                audioTrack = new AudioTrack(attributes.getAudioAttributes(), AudioSinkUtil.toAudioFormat(this.sampleRate, this.channelConfig, this.encoding), this.bufferSize, 1, i);
            } else {
                int legacyStreamType = attributes.legacyStreamType;
                // Session id 0 uses the constructor without a session id. The stream type
                // comes from the playback attributes.
                if (i == 0) {
                    audioTrack = new AudioTrack(legacyStreamType, this.sampleRate, this.channelConfig, this.encoding, this.bufferSize, 1);
                } else {
                    audioTrack = new AudioTrack(legacyStreamType, this.sampleRate, this.channelConfig, this.encoding, this.bufferSize, 1, i);
                }
            }
        } catch (UnsupportedOperationException | IllegalArgumentException e) {
            // Construction failures are reported with state 0, in the same exception type as an
            // uninitialized track.
            throw new TrackInitException(0, this.sampleRate, this.channelConfig, this.bufferSize, this.inputFormat, isOffload(), e);
        }
        int state = audioTrack.getState();
        if (state == 1) {
            return audioTrack;
        }
        // Any failure while releasing is swallowed so the TrackInitException below is still thrown
        // with the real state.
        try {
            audioTrack.release();
        } catch (Exception e) {
        }
        throw new TrackInitException(state, this.sampleRate, this.channelConfig, this.bufferSize, this.inputFormat, isOffload(), null);
    }
}

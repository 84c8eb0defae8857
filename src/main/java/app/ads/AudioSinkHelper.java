package app.ads;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import java.nio.ByteBuffer;

/**
 * The audio sink of {@link AudioCodecRenderer}: writes the decoded PCM buffers to an Android
 * {@link AudioTrack}, made when the first buffer arrives after {@link #configure}, and tells the
 * playback position through an {@link AudioTrackPositionTracker}.
 */
public final class AudioSinkHelper {
    public final AudioCapabilities audioCapabilities;
    public final AudioProcessingStep[] audioProcessors;
    public final AudioSinkCallback listener;
    public final AudioTrackPositionTracker positionTracker;
    public AudioOutputConfig outputConfig;
    public int outputPcmFrameSize;
    public AudioTrack audioTrack;
    public PlaybackParameters playbackParameters;
    public float volume;
    public boolean playing;
    public boolean handledEndOfStream;
    public boolean startMediaTimeNeedsSync;
    public boolean bufferPending;
    public long startMediaTimeUs;
    public long submittedBytes;
    public long writtenBytes;
    public long lastFeedElapsedRealtimeMs;

    public AudioSinkHelper(AudioCapabilities audioCapabilities, AudioProcessingStep[] audioProcessors, AudioSinkCallback listener) {
        this.audioCapabilities = audioCapabilities;
        this.audioProcessors = audioProcessors;
        this.listener = listener;
        this.positionTracker = new AudioTrackPositionTracker(new AudioSinkHost(this));
        this.volume = 1.0f;
        this.startMediaTimeUs = -9223372036854775807L;
    }

    public static AudioSinkCallback getListener(AudioSinkHelper sink) {
        return sink.listener;
    }

    public static long getLastFeedElapsedRealtimeMs(AudioSinkHelper sink) {
        return sink.lastFeedElapsedRealtimeMs;
    }

    public static long getSubmittedFrames(AudioSinkHelper sink) {
        return sink.submittedBytes / sink.outputPcmFrameSize;
    }

    public static long getWrittenFrames(AudioSinkHelper sink) {
        return sink.writtenBytes / sink.outputPcmFrameSize;
    }

    /**
     * Sets up the output for PCM of the given encoding; a track made for an earlier configuration
     * is released. A specified buffer size of 0 takes four times the device's minimum. The channel
     * map is not applied: the sink writes the channels as the decoder gives them.
     */
    public void configure(String inputMimeType, int channelCount, int sampleRate, int pcmEncoding, int specifiedBufferSize, int[] outputChannels) throws AudioSinkInitException {
        int channelConfig;
        switch (channelCount) {
            case 1: channelConfig = AudioFormat.CHANNEL_OUT_MONO; break;
            case 2: channelConfig = AudioFormat.CHANNEL_OUT_STEREO; break;
            case 4: channelConfig = AudioFormat.CHANNEL_OUT_QUAD; break;
            case 6: channelConfig = AudioFormat.CHANNEL_OUT_5POINT1; break;
            case 8: channelConfig = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND; break;
            default: throw new AudioSinkInitException("Unsupported channel count: " + channelCount);
        }
        int bytesPerSample;
        switch (pcmEncoding) {
            case AudioFormat.ENCODING_PCM_8BIT: bytesPerSample = 1; break;
            case AudioFormat.ENCODING_PCM_16BIT: bytesPerSample = 2; break;
            case AudioFormat.ENCODING_PCM_FLOAT: bytesPerSample = 4; break;
            default: throw new AudioSinkInitException("Unsupported PCM encoding: " + pcmEncoding);
        }
        int bufferSize = specifiedBufferSize;
        if (bufferSize == 0) {
            int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, pcmEncoding);
            if (minBufferSize <= 0) {
                throw new AudioSinkInitException("No buffer size for " + sampleRate + " Hz, " + channelCount + " channels");
            }
            bufferSize = minBufferSize * 4;
        }
        reset();
        outputPcmFrameSize = channelCount * bytesPerSample;
        outputConfig = new AudioOutputConfig(null, 0, 0, 3, sampleRate, channelConfig, pcmEncoding, bufferSize, audioProcessors);
    }

    /**
     * Writes as much of the buffer as the track takes now. Returns true once the whole buffer is
     * written; false leaves the rest to a later call with the same buffer.
     */
    public boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs) throws TrackInitException, AudioWriteException {
        if (audioTrack == null) {
            audioTrack = outputConfig.createAudioTrack(false, new PlaybackAttributes(1, 2), 0);
            positionTracker.configure(audioTrack, false, outputConfig.encoding, outputPcmFrameSize, outputConfig.bufferSize);
            audioTrack.setVolume(volume);
            if (playing) {
                audioTrack.play();
            }
        }
        if (!bufferPending) {
            if (startMediaTimeUs == -9223372036854775807L || startMediaTimeNeedsSync) {
                // The media time of the first frame not yet submitted.
                startMediaTimeUs = Math.max(0, presentationTimeUs - outputConfig.framesToMicros(submittedBytes / outputPcmFrameSize));
                startMediaTimeNeedsSync = false;
            }
            submittedBytes += buffer.remaining();
            bufferPending = true;
        }
        int size = buffer.remaining();
        int written = audioTrack.write(buffer, size, AudioTrack.WRITE_NON_BLOCKING);
        lastFeedElapsedRealtimeMs = SystemClock.elapsedRealtime();
        if (written < 0) {
            AudioWriteException error = new AudioWriteException(written);
            listener.onSinkError(error);
            throw error;
        }
        writtenBytes += written;
        if (written < size) {
            return false;
        }
        bufferPending = false;
        listener.onSinkReady();
        return true;
    }

    /** The next buffer's time is taken as the media time of the frames after those submitted. */
    public void handleDiscontinuity() {
        startMediaTimeNeedsSync = true;
    }

    /** Plays out what is written: the position then runs up to the last written frame. */
    public void playToEndOfStream() throws AudioWriteException {
        if (handledEndOfStream || audioTrack == null) {
            handledEndOfStream = true;
            return;
        }
        positionTracker.pauseAt(getWrittenFrames(this));
        audioTrack.stop();
        handledEndOfStream = true;
    }

    public boolean isEnded() {
        return audioTrack == null || (handledEndOfStream && !hasPendingData());
    }

    /** Whether the track holds written frames that it has not played yet. */
    public boolean hasPendingData() {
        return audioTrack != null && getWrittenFrames(this) > positionTracker.getPlaybackPosition();
    }

    /** The media position played up to, or Long.MIN_VALUE before there is a track. */
    public long getCurrentPositionUs(boolean sourceEnded) {
        if (audioTrack == null || startMediaTimeUs == -9223372036854775807L) {
            return Long.MIN_VALUE;
        }
        long positionUs = Math.min(positionTracker.getCurrentPositionUs(sourceEnded), outputConfig.framesToMicros(getWrittenFrames(this)));
        return startMediaTimeUs + positionUs;
    }

    public PlaybackParameters setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
        return playbackParameters;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (audioTrack != null) {
            audioTrack.setVolume(volume);
        }
    }

    public void play() {
        playing = true;
        if (audioTrack != null) {
            audioTrack.play();
        }
    }

    public void pause() {
        playing = false;
        if (audioTrack != null && positionTracker.maybeResetPlayback()) {
            audioTrack.pause();
        }
    }

    /** Drops what is written: the track is released and made again for the next buffer. */
    public void flush() {
        reset();
    }

    public void release() {
        reset();
    }

    private void reset() {
        if (audioTrack != null) {
            AudioTrack track = audioTrack;
            audioTrack = null;
            positionTracker.reset();
            track.pause();
            track.flush();
            track.release();
        }
        submittedBytes = 0;
        writtenBytes = 0;
        bufferPending = false;
        handledEndOfStream = false;
        startMediaTimeNeedsSync = false;
        startMediaTimeUs = -9223372036854775807L;
    }
}

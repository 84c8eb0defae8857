/*
 * Turns the raw playback head of an Android AudioTrack into a steadily moving media position in
 * microseconds. configure must run first to bind the track, frame size, buffer size and a
 * timestamp poller; after reset, any call that needs the track fails in requireNonNull.
 * getPlaybackPosition widens the 32-bit head into a 64-bit frame count, covers head resets and
 * early underruns, and extrapolates after pauseAt. getCurrentPositionUs averages
 * position-minus-clock samples, checks the poller's timestamps and probes output latency, then
 * blends old and new estimates when its source changes. Stall and position events go back through
 * the listener to the sink's event dispatcher.
 */
package app.ads;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Objects;

public final class AudioTrackPositionTracker {
    /**
     * Cast to AudioSinkHost wherever an event is reported, so it must be that type.
     */
    public final Marker4 listener;
    /**
     * Looked up once by reflection and left null when the lookup fails; it is also set to null
     * after any invocation failure, which stops latency probing.
     */
    public Method getLatencyMethod;
    public boolean usingTimestamp;
    public int bufferSizeBytes;
    public AudioTimestampTracker timestampPoller;
    /**
     * Number of filled slots in latencySamples, capped at 10.
     */
    public int timestampSampleCount;
    public long smoothedOffsetUs;
    /**
     * Next write slot in the latencySamples ring, cycling 0 to 9.
     */
    public int latencySampleIndex;
    public long bufferDurationUs;
    public boolean stalled;
    public int frameSize;
    public AudioTrack audioTrack;
    public long lastLatencyProbeTimeUs;
    public long latencyUs;
    public long previousSystemTimeUs;
    /**
     * Count of times the 32-bit head has wrapped; each wrap adds 1 << 32 frames in
     * getPlaybackPosition.
     */
    public long timestampSampleIndex;
    public boolean isPcm;
    public long lastSmoothedPositionUs;
    public long pauseBasePosition;
    /**
     * Ring of samples of position minus system time, in microseconds, averaged into
     * smoothedOffsetUs.
     */
    public final long[] latencySamples;
    public long smoothingStartUs;
    public int sampleRate;
    public float playbackSpeed;
    public long lastTimestampSystemTimeUs;
    public long lastPlaybackPositionUs;
    /**
     * elapsedRealtime in ms when a playing track first read a head of 0, or the unset sentinel.
     */
    public long underrunStartTime;
    public long stopPositionFrames;
    /**
     * In passthrough mode, added to the head so a paused track whose head drops to 0 keeps its
     * count.
     */
    public long headOffset;
    public long lastHeadPosition;
    public boolean latencyReported;
    /**
     * System time in µs recorded by pauseAt; while it is set, the position is extrapolated instead
     * of read from the track.
     */
    public long stopTimestampUs;
    public boolean passthroughMode;

    public AudioTrackPositionTracker(Marker4 marker4) {
        this.listener = marker4;
        try {
            this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", new Class[0]);
        } catch (NoSuchMethodException unused) {
        }
        this.latencySamples = new long[10];
    }

    /**
     * Returns false only in passthrough mode, when the track is paused (which also clears stalled)
     * or stopped at position 0; in every other case it refreshes stalled from the written frame
     * count j and returns true. An underrun is reported only when stalled changes from true to
     * false on a track that is not stopped. The report carries the buffer size, the buffer length
     * in ms and the ms since the sink last fed data.
     */
    public final boolean checkAndNotifyStall(long j) {
        Objects.requireNonNull(this.audioTrack);
        int playState = this.audioTrack.getPlayState();
        if (this.passthroughMode) {
            if (playState == 2) {
                this.stalled = false;
                return false;
            } else if (playState == 1 && getPlaybackPosition() == 0) {
                return false;
            }
        }
        boolean z = this.stalled;
        this.stalled = isPositionStalled(j);
        if (z && !this.stalled && playState != 1) {
            Marker4 marker4 = this.listener;
            int i = this.bufferSizeBytes;
            long bufferDurationMs = MediaUtil2.usToMs(this.bufferDurationUs);
            AudioSinkHost audioSinkHost = (AudioSinkHost) marker4;
            if (AudioSinkHelper.getListener(audioSinkHost.sink) != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                AudioSinkHelper audioSinkHelper = audioSinkHost.sink;
                long lastFeedTime = AudioSinkHelper.getLastFeedElapsedRealtimeMs(audioSinkHelper);
                AudioCodecRenderer.getEventDispatcher(((AudioSinkListener) AudioSinkHelper.getListener(audioSinkHelper)).audioSink).reportAudioUnderrun(i, bufferDurationMs, elapsedRealtime - lastFeedTime);
            }
        }
        return true;
    }

    /**
     * Freezes the current head as the base and records the time, so getPlaybackPosition
     * extrapolates from here and stops at frame j.
     */
    public final void pauseAt(long j) {
        this.pauseBasePosition = getPlaybackPosition();
        this.stopTimestampUs = SystemClock.elapsedRealtime() * 1000;
        this.stopPositionFrames = j;
    }

    public final long framesToUs(long j) {
        // Example: 24000 frames at 48000 Hz gives 24000 * 1000000 / 48000 = 500000 µs. Multiplying
        // first keeps precision, and a sample rate of 0 would throw.
        return (j * 1000000) / ((long) this.sampleRate);
    }

    public final boolean isPlaying() {
        Objects.requireNonNull(this.audioTrack);
        // 3 is AudioTrack.PLAYSTATE_PLAYING.
        return this.audioTrack.getPlayState() == 3;
    }

    public final boolean hasStalledLongEnough(long j) {
        // True once the head has read 0 during play for at least 200 ms and some data has been
        // written (j > 0); the start time is only recorded on SDK 29 or lower.
        return this.underrunStartTime != -9223372036854775807L && j > 0 && SystemClock.elapsedRealtime() - this.underrunStartTime >= 200;
    }

    /**
     * True when more frames have been written (j) than played, or in passthrough mode when a
     * paused track sits at position 0, whatever j is.
     */
    public final boolean isPositionStalled(long j) {
        if (j <= getPlaybackPosition()) {
            if (!this.passthroughMode) {
                return false;
            }
            Objects.requireNonNull(this.audioTrack);
            if (this.audioTrack.getPlayState() != 2 || getPlaybackPosition() != 0) {
                return false;
            }
        }
        return true;
    }

    public final int getAvailableBufferSize(long j) {
        // Bytes still queued are those written minus frames played times frame size. Example:
        // buffer 8000, written 10000, played 1000 frames of 4 bytes gives 8000 - 6000 = 2000 free.
        return this.bufferSizeBytes - ((int) (j - (getPlaybackPosition() * ((long) this.frameSize))));
    }

    public final void pausePoller() {
        AudioTimestampTracker audioTimestampTracker = this.timestampPoller;
        Objects.requireNonNull(audioTimestampTracker);
        audioTimestampTracker.reset();
    }

    public final long positionToUs(long j) {
        return MediaUtil2.usToMs(framesToUs(j - getPlaybackPosition()));
    }

    public final void configure(AudioTrack audioTrack, boolean z, int i, int i2, int i3) {
        this.audioTrack = audioTrack;
        this.frameSize = i2;
        this.bufferSizeBytes = i3;
        this.timestampPoller = new AudioTimestampTracker(audioTrack);
        this.sampleRate = audioTrack.getSampleRate();
        boolean z2 = false;
        // Passthrough handling applies only when z is set, the SDK is below 23 and the encoding is
        // 5 or 6.
        if (z && MediaUtil2.SDK_INT < 23 && (i == 5 || i == 6)) {
            z2 = true;
        }
        this.passthroughMode = z2;
        this.isPcm = MediaUtil2.isLinearPcm(i);
        long j = -9223372036854775807L;
        if (this.isPcm) {
            // Buffer frames are bytes over frame size: 19200 bytes of 4-byte frames at 48000 Hz is
            // 4800 frames, or 100000 µs. Non-PCM output keeps the unset sentinel.
            j = framesToUs((long) (i3 / i2));
        }
        this.bufferDurationUs = j;
        // Clearing the wrap count, offsets, stall and pause state lets a reused tracker start
        // fresh with the new track.
        this.lastHeadPosition = 0;
        this.timestampSampleIndex = 0;
        this.headOffset = 0;
        this.stalled = false;
        this.stopTimestampUs = -9223372036854775807L;
        this.underrunStartTime = -9223372036854775807L;
        this.lastLatencyProbeTimeUs = 0;
        this.latencyUs = 0;
        this.playbackSpeed = 1.0f;
    }

    public final void reset() {
        resetSyncParams();
        this.audioTrack = null;
        this.timestampPoller = null;
    }

    public final long getPlaybackPosition() {
        Objects.requireNonNull(this.audioTrack);
        // After pauseAt the position grows at the sample rate from the frozen base, capped at the
        // stop frame; 0.5 s later at 48000 Hz it is base + 24000.
        if (this.stopTimestampUs != -9223372036854775807L) {
            return Math.min(this.stopPositionFrames, this.pauseBasePosition + ((((SystemClock.elapsedRealtime() * 1000) - this.stopTimestampUs) * ((long) this.sampleRate)) / 1000000));
        }
        int playState = this.audioTrack.getPlayState();
        // 1 is AudioTrack.PLAYSTATE_STOPPED; a stopped track reports 0 without updating the head
        // history.
        if (playState == 1) {
            return 0;
        }
        // The head is an unsigned 32-bit counter, so the mask reads it as 0 to 4294967295.
        long playbackHeadPosition = ((long) this.audioTrack.getPlaybackHeadPosition()) & 4294967295L;
        if (this.passthroughMode) {
            if (playState == 2) {
                // A paused passthrough track whose head has dropped to 0 continues from the last
                // head value seen.
                if (playbackHeadPosition == 0) {
                    this.headOffset = this.lastHeadPosition;
                }
            }
            playbackHeadPosition += this.headOffset;
        }
        if (MediaUtil2.SDK_INT <= 29) {
            // On SDK 29 and lower, a playing track that reads 0 after a positive head is treated
            // as an underrun: the last head is returned and the start time is recorded once.
            if (playbackHeadPosition == 0 && this.lastHeadPosition > 0 && playState == 3) {
                if (this.underrunStartTime == -9223372036854775807L) {
                    this.underrunStartTime = SystemClock.elapsedRealtime();
                }
                return this.lastHeadPosition;
            } else {
                this.underrunStartTime = -9223372036854775807L;
            }
        }
        // A head smaller than last time means the counter wrapped; last 4294967000 then 100 gives
        // 100 + (1 << 32) = 4294967396.
        if (this.lastHeadPosition > playbackHeadPosition) {
            this.timestampSampleIndex++;
        }
        this.lastHeadPosition = playbackHeadPosition;
        return playbackHeadPosition + (this.timestampSampleIndex << 32);
    }

    public final boolean maybeResetPlayback() {
        // Sync parameters always clear; the poller is reset, and true returned, only when no
        // pauseAt stop is active.
        resetSyncParams();
        if (this.stopTimestampUs != -9223372036854775807L) {
            return false;
        }
        AudioTimestampTracker audioTimestampTracker = this.timestampPoller;
        Objects.requireNonNull(audioTimestampTracker);
        audioTimestampTracker.reset();
        return true;
    }

    public final void resetSyncParams() {
        // Clears averaging and smoothing state, so the next getCurrentPositionUs starts a new
        // average and can report a position advance again.
        this.smoothedOffsetUs = 0;
        this.timestampSampleCount = 0;
        this.latencySampleIndex = 0;
        this.lastTimestampSystemTimeUs = 0;
        this.previousSystemTimeUs = 0;
        this.smoothingStartUs = 0;
        this.latencyReported = false;
    }

    /**
     * When z is true, the probed output latency is not subtracted from the estimate.
     */
    public final long getCurrentPositionUs(boolean z) {
        long j;
        long j2;
        AudioTrack audioTrack = this.audioTrack;
        Objects.requireNonNull(audioTrack);
        if (audioTrack.getPlayState() == 3) {
            j = framesToUs(getPlaybackPosition());
            if (j != 0) {
                j2 = System.nanoTime() / 1000;
                // Sampling happens only while playing, past frame 0, and at most once every 30 ms.
                if (j2 - this.lastTimestampSystemTimeUs >= 30000) {
                    this.latencySamples[this.latencySampleIndex] = j - j2;
                    this.latencySampleIndex = (this.latencySampleIndex + 1) % 10;
                    if (this.timestampSampleCount < 10) {
                        this.timestampSampleCount++;
                    }
                    this.lastTimestampSystemTimeUs = j2;
                    this.smoothedOffsetUs = 0;
                    for (int i = 0; i < this.timestampSampleCount; i++) {
                        // Each sample is divided before summing: samples 1000 and 3000 with count
                        // 2 give 500 + 1500 = 2000 µs.
                        this.smoothedOffsetUs += this.latencySamples[i] / ((long) this.timestampSampleCount);
                    }
                }
                if (!this.passthroughMode) {
                    AudioTimestampTracker audioTimestampTracker = this.timestampPoller;
                    Objects.requireNonNull(audioTimestampTracker);
                    if (audioTimestampTracker.updateTimestamp(j2)) {
                        long timestampNanos = audioTimestampTracker.getTimestampNanos();
                        long positionUs = audioTimestampTracker.getPositionUs();
                        StringBuilder stringBuilder;
                        // If the timestamp is more than 5000000 from the clock reading, or its
                        // frame position is that far from the head position, it is logged and the
                        // poller is set stopped; otherwise resetIfPaused is called.
                        if (Math.abs(timestampNanos - j2) > 5000000) {
                            stringBuilder = new StringBuilder("Spurious audio timestamp (system clock mismatch): ");
                            stringBuilder.append(positionUs);
                            stringBuilder.append(", ");
                            stringBuilder.append(timestampNanos);
                            stringBuilder.append(", ");
                            stringBuilder.append(j2);
                            stringBuilder.append(", ");
                            stringBuilder.append(j);
                            stringBuilder.append(", ");
                            AudioSinkHost audioSinkHost = (AudioSinkHost) this.listener;
                            stringBuilder.append(AudioSinkHelper.getSubmittedFrames(audioSinkHost.sink));
                            stringBuilder.append(", ");
                            stringBuilder.append(AudioSinkHelper.getWrittenFrames(audioSinkHost.sink));
                            Log.w("DefaultAudioSink", stringBuilder.toString());
                            audioTimestampTracker.setStateStopped();
                        } else if (Math.abs(framesToUs(positionUs) - j) > 5000000) {
                            stringBuilder = new StringBuilder("Spurious audio timestamp (frame position mismatch): ");
                            stringBuilder.append(positionUs);
                            stringBuilder.append(", ");
                            stringBuilder.append(timestampNanos);
                            stringBuilder.append(", ");
                            stringBuilder.append(j2);
                            stringBuilder.append(", ");
                            stringBuilder.append(j);
                            stringBuilder.append(", ");
                            AudioSinkHost audioSinkHost2 = (AudioSinkHost) this.listener;
                            stringBuilder.append(AudioSinkHelper.getSubmittedFrames(audioSinkHost2.sink));
                            stringBuilder.append(", ");
                            stringBuilder.append(AudioSinkHelper.getWrittenFrames(audioSinkHost2.sink));
                            Log.w("DefaultAudioSink", stringBuilder.toString());
                            audioTimestampTracker.setStateStopped();
                        } else {
                            audioTimestampTracker.resetIfPaused();
                        }
                    }
                    // Latency is probed only for PCM, and at most once every 500 ms.
                    if (this.isPcm && this.getLatencyMethod != null && (j2 - this.lastLatencyProbeTimeUs) >= 500000) {
                        Method latencyMethod = this.getLatencyMethod;
                        AudioTrack track = this.audioTrack;
                        Objects.requireNonNull(track);
                        try {
                            this.latencyUs = (long) ((Integer) latencyMethod.invoke(track, new Object[0])).intValue();
                            // getLatency reports milliseconds; the buffer duration is then
                            // subtracted and the result clamped at 0. Example: 150 ms with a
                            // 100000 µs buffer gives 50000 µs.
                            this.latencyUs = (this.latencyUs * 1000) - this.bufferDurationUs;
                            this.latencyUs = Math.max(this.latencyUs, 0);
                            // Values above 5 s are logged and replaced by 0.
                            if (this.latencyUs > 5000000) {
                                StringBuilder stringBuilder2 = new StringBuilder("Ignoring impossibly large audio latency: ");
                                stringBuilder2.append(this.latencyUs);
                                Log.w("DefaultAudioSink", stringBuilder2.toString());
                                this.latencyUs = 0;
                            }
                        } catch (Exception unused) {
                            this.getLatencyMethod = null;
                        }
                        this.lastLatencyProbeTimeUs = j2;
                    }
                }
            }
        }
        long systemTimeUs = System.nanoTime() / 1000;
        AudioTimestampTracker poller = this.timestampPoller;
        Objects.requireNonNull(poller);
        boolean timestampStalled = poller.isStalled();
        long j3;
        // When the poller reports isStalled, the position is the poller's frame position plus the
        // media time played since its timestamp, scaled by playbackSpeed.
        if (timestampStalled) {
            j3 = framesToUs(poller.getPositionUs()) + MediaUtil2.mediaDurationForPlayout(systemTimeUs - poller.getTimestampNanos(), this.playbackSpeed);
        } else {
            // With no samples yet the raw head position is used; otherwise the smoothed offset is
            // added to the current time.
            if (this.timestampSampleCount == 0) {
                j3 = framesToUs(getPlaybackPosition());
            } else {
                j3 = this.smoothedOffsetUs + systemTimeUs;
            }
            if (!z) {
                j3 = Math.max(0, j3 - this.latencyUs);
            }
        }
        // When the source switches between these two, smoothing restarts from the previous call's
        // time and position.
        if (this.usingTimestamp != timestampStalled) {
            this.smoothingStartUs = this.previousSystemTimeUs;
            this.lastSmoothedPositionUs = this.lastPlaybackPositionUs;
        }
        // Blend towards the new position for one second after a mode switch.
        long elapsedUs = systemTimeUs - this.smoothingStartUs;
        // The weight is in thousandths: 250000 µs after a switch gives 250, so the result is 25%
        // new estimate and 75% old position advanced by 250000 µs of media time.
        if (elapsedUs < 1000000) {
            long weight = (elapsedUs * 1000) / 1000000;
            j3 = ((j3 * weight) + ((1000 - weight) * (this.lastSmoothedPositionUs + MediaUtil2.mediaDurationForPlayout(elapsedUs, this.playbackSpeed)))) / 1000;
        }
        // Reported once per resetSyncParams: the first time the position passes the last one, the
        // wall-clock ms when that advance began is found by subtracting the playout time of the
        // gap.
        if (!this.latencyReported) {
            long lastPositionUs = this.lastPlaybackPositionUs;
            if (j3 > lastPositionUs) {
                this.latencyReported = true;
                long playoutDuration = MediaUtil2.playoutDurationForMedia(MediaUtil2.usToMs(j3 - lastPositionUs), this.playbackSpeed);
                long currentTimeMillis = System.currentTimeMillis() - MediaUtil2.usToMs(playoutDuration);
                AudioSinkHelper audioSinkHelper = ((AudioSinkHost) this.listener).sink;
                if (AudioSinkHelper.getListener(audioSinkHelper) != null) {
                    AudioCodecRenderer.getEventDispatcher(((AudioSinkListener) AudioSinkHelper.getListener(audioSinkHelper)).audioSink).reportPositionAdvance(currentTimeMillis);
                }
            }
        }
        this.previousSystemTimeUs = systemTimeUs;
        this.lastPlaybackPositionUs = j3;
        this.usingTimestamp = timestampStalled;
        return j3;
    }
}

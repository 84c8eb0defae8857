/*
 * Provides the shared lifecycle and stream bookkeeping for a renderer of one track type, and
 * leaves format-specific work to the on... hooks. state moves from 0 to 1 in enable, from 1 to 2
 * in start, from 2 back to 1 in stop and from 1 to 0 in reset, and each of these steps is guarded
 * by Checks.checkState. readSource shifts sample times and format durations by streamOffset and
 * tracks the furthest time read in lastReadPositionUs, where Long.MIN_VALUE marks that the stream
 * has been read to its end.
 */
package app.ads;

import java.util.Objects;

public abstract class BaseRenderer
implements MediaRenderer,
RendererSupport {
    public ZeroIdentifier configuration;
    /**
     * Lifecycle value: 0 before enable and after reset, 1 once enabled or stopped, and 2 while
     * started.
     */
    public int state;
    public SampleStream sampleStream;
    public Format[] streamFormats;
    /**
     * Added to every sample time and every finite format duration read from sampleStream, and
     * subtracted in getSampleIndex.
     */
    public long streamOffset;
    /**
     * Largest sample time read so far, already shifted by streamOffset. Long.MIN_VALUE means the
     * end of the stream was read or no position has been set yet, and hasReadStreamToEnd tests
     * exactly that value.
     */
    public long lastReadPositionUs;
    /**
     * Set by setCurrentStreamFinal and cleared by resetPosition and reset; while it is set,
     * replaceStream fails its state check.
     */
    public boolean streamEnded;
    public final int trackType;
    public final FormatHolder formatHolder;
    public int rendererIndex;
    public LogSessionWrapper rendererClock;
    public boolean isRecovering;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        this.formatHolder = new FormatHolder();
        this.lastReadPositionUs = Long.MIN_VALUE;
    }

    /**
     * Clears and returns the single shared holder, so the previous read's format is dropped and
     * all callers use the same instance.
     */
    public final FormatHolder clearFormatHolder() {
        FormatHolder holder = this.formatHolder;
        holder.session = null;
        holder.format = null;
        return holder;
    }

    /**
     * Converts a shifted position back to the stream's own time base before skipping. With
     * positionUs 1,500,000 and streamOffset 500,000, skipData is asked for 1,000,000.
     */
    public final int getSampleIndex(long positionUs) {
        SampleStream stream = this.sampleStream;
        Objects.requireNonNull(stream);
        return stream.skipData(positionUs - this.streamOffset);
    }

    @Override
    public final void reset() {
        // Only allowed from state 1, so a started renderer must be stopped first; onDisable runs
        // after the fields are cleared.
        Checks.checkState(this.state == 1);
        FormatHolder holder = this.formatHolder;
        holder.session = null;
        holder.format = null;
        this.state = 0;
        this.sampleStream = null;
        this.streamFormats = null;
        this.streamEnded = false;
        this.onDisable();
    }

    @Override
    public final void setCurrentStreamFinal() {
        this.streamEnded = true;
    }

    public final LogSessionWrapper getRendererClock() {
        LogSessionWrapper clock = this.rendererClock;
        Objects.requireNonNull(clock);
        return clock;
    }

    @Override
    public final void prepare() {
        Checks.checkState(this.state == 0);
        FormatHolder holder = this.formatHolder;
        holder.session = null;
        holder.format = null;
        this.onReset();
    }

    @Override
    public final SampleStream getStream() {
        return this.sampleStream;
    }

    public final Format[] getStreamFormats() {
        Format[] formats = this.streamFormats;
        Objects.requireNonNull(formats);
        return formats;
    }

    public final boolean isSourceReady() {
        // Once the end has been read, readiness depends only on whether the stream was marked
        // final; before that, the stream itself decides.
        boolean ended = this.hasReadStreamToEnd();
        if (ended) {
            return this.streamEnded;
        }
        SampleStream stream = this.sampleStream;
        Objects.requireNonNull(stream);
        return stream.isReady();
    }

    @Override
    public final void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs) {
        Checks.checkState(!this.streamEnded);
        this.sampleStream = stream;
        // A position left over from an earlier stream is kept; only the end-of-stream marker is
        // replaced by the new start position.
        if (this.lastReadPositionUs == Long.MIN_VALUE) {
            this.lastReadPositionUs = startPositionUs;
        }
        this.streamFormats = formats;
        this.streamOffset = offsetUs;
        this.onStreamChanged(formats, startPositionUs, offsetUs);
    }

    @Override
    public void setPlaybackSpeed(float currentSpeed, float targetSpeed) throws ExoPlaybackException {
    }

    @Override
    public final void resetPosition(long positionUs) throws ExoPlaybackException {
        this.resetPosition(positionUs, false);
    }

    public final void resetPosition(long positionUs, boolean joining) throws ExoPlaybackException {
        // Clears the final flag and makes positionUs the new read position, so hasReadStreamToEnd
        // is false afterwards unless positionUs is Long.MIN_VALUE.
        this.streamEnded = false;
        this.lastReadPositionUs = positionUs;
        this.onPositionReset(positionUs, joining);
    }

    public final int readSource(FormatHolder holder, DecoderInputBuffer buffer, int flags) {
        SampleStream stream = this.sampleStream;
        Objects.requireNonNull(stream);
        int result = stream.readData(holder, buffer, flags);
        // For result -4 the buffer is examined. At end of stream the position becomes
        // Long.MIN_VALUE, and -4 is returned only when the stream was marked final; otherwise -3
        // is returned.
        if (result == -4) {
            if (buffer.isEndOfStream()) {
                this.lastReadPositionUs = Long.MIN_VALUE;
                if (this.streamEnded) {
                    return -4;
                }
                return -3;
            }
            // Shifts the time stored in the buffer itself: a sample at 1,000 with streamOffset
            // 500,000 becomes 501,000, and this raises lastReadPositionUs if it is larger.
            long timeUs = buffer.timeUs += this.streamOffset;
            this.lastReadPositionUs = Math.max(this.lastReadPositionUs, timeUs);
        } else if (result == -5) {
            Format format = holder.format;
            Objects.requireNonNull(format);
            long offsetUs = format.durationUs;
            if (offsetUs != Long.MAX_VALUE) {
                FormatBuilder formatBuilder = new FormatBuilder(format, null);
                formatBuilder.setDurationUs(offsetUs + this.streamOffset);
                holder.format = formatBuilder.build();
                return -5;
            }
        }
        return result;
    }

    @Override
    public final long getReadingPosition() {
        return this.lastReadPositionUs;
    }

    @Override
    public final boolean isCurrentStreamFinal() {
        return this.streamEnded;
    }

    @Override
    public final void maybeThrowError() throws SampleException {
        SampleStream stream = this.sampleStream;
        Objects.requireNonNull(stream);
        stream.maybeThrowError();
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return this.lastReadPositionUs == Long.MIN_VALUE;
    }

    @Override
    public final void start() {
        Checks.checkState(this.state == 1);
        this.state = 2;
        this.onStarted();
    }

    @Override
    public final void stop() {
        Checks.checkState(this.state == 2);
        this.state = 1;
        this.onStopped();
    }

    @Override
    public final void enable(ZeroIdentifier config, Format[] formats, SampleStream stream, long positionUs, boolean joining, boolean mayRender, long startPositionUs, long offsetUs) throws ExoPlaybackException {
        // The order matters: replaceStream sets the stream and offset, then resetPosition
        // overwrites any read position replaceStream set with positionUs.
        Checks.checkState(this.state == 0);
        this.configuration = config;
        this.state = 1;
        this.onEnabled(joining, mayRender);
        this.replaceStream(formats, stream, startPositionUs, offsetUs);
        this.resetPosition(positionUs, joining);
    }

    public void onEnabled(boolean joining, boolean mayRender) {
    }

    @Override
    public final RendererSupport getCapabilities() {
        return this;
    }

    @Override
    public int getAdaptiveSupport() {
        return 0;
    }

    @Override
    public void handleMessage2(int messageType, Object message) throws ExoPlaybackException {
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public PlaybackClock getMediaClock() {
        return null;
    }

    @Override
    public final int getTrackType() {
        return this.trackType;
    }

    public final ZeroIdentifier getConfiguration() {
        ZeroIdentifier config = this.configuration;
        Objects.requireNonNull(config);
        return config;
    }

    @Override
    public final void init(int index, LogSessionWrapper clock) {
        this.rendererIndex = index;
        this.rendererClock = clock;
    }

    public final ExoPlaybackException createRendererException(Throwable cause, Format format, boolean isRecoverable, int errorCode) {
        // 4 is used when the format is null, when a query is already running, or when
        // getFormatSupport throws. Otherwise only the low three bits of its result are kept, so 35
        // becomes 3.
        int formatSupport = 4;
        if (format != null && !this.isRecovering) {
            this.isRecovering = true;
            try {
                formatSupport = this.getFormatSupport(format) & 7;
            }
            catch (ExoPlaybackException ignored) {
                // keep the default support value
            }
            finally {
                // Cleared in finally so that a throwing query does not block later lookups.
                this.isRecovering = false;
            }
        }
        return ExoPlaybackException.createForRenderer(cause, this.getName(), this.rendererIndex, format, formatSupport, isRecoverable, errorCode);
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public abstract void onDisable();

    public void onReset() {
    }

    public abstract void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs);

    public abstract void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException;
}

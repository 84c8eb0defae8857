package app.ads;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.SystemClock;

import java.nio.ByteBuffer;

/**
 * A renderer that decodes its stream with Android's {@link MediaCodec}: each render feeds the
 * stream's samples to the codec's input buffers and hands the codec's output buffers to
 * {@link #processOutputBuffer}. The codec is created once a format is known, from the decoder that
 * {@link #getDecoderInfo} picks, and released when the renderer is disabled or released.
 */
public abstract class MediaCodecRenderer extends BaseRenderer {
    /** The error code of a decoder that cannot be found or initialized. */
    public static final int ERROR_CODE_DECODER_INIT_FAILED = 4001;

    public final CodecSelector codecSelector;
    public final DecoderInputBuffer sampleBuffer;
    public final MediaCodec.BufferInfo outputBufferInfo;
    public DecoderCounters decoderCounters;
    public Format inputFormat;
    public MediaCodec codec;
    public CodecInfo codecInfo;
    public int inputIndex;
    public int outputIndex;
    public boolean inputStreamEnded;
    public boolean outputStreamEnded;

    /** The DRM session manager is not kept: the renderer plays clear samples only. */
    public MediaCodecRenderer(int trackType, CodecSelector codecSelector, DrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys) {
        super(trackType);
        this.codecSelector = codecSelector;
        this.sampleBuffer = new DecoderInputBuffer(1, 0);
        this.outputBufferInfo = new MediaCodec.BufferInfo();
        this.decoderCounters = new DecoderCounters();
        this.inputIndex = -1;
        this.outputIndex = -1;
    }

    /** The format support bits of the format for this renderer (see {@link RendererSupport}). */
    public abstract int supportsFormat(CodecSelector codecSelector, Format format) throws MediaCodecQueryException;

    public abstract void configureCodec(CodecInfo codecInfo, MediaCodec codec, Format format, MediaCrypto crypto);

    /** Handles one output buffer; returns whether it was used up (and released to the codec). */
    public abstract boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec, ByteBuffer buffer, int bufferIndex, int bufferFlags, long bufferPresentationTimeUs, boolean isDecodeOnlyBuffer) throws ExoPlaybackException;

    @Override
    public final int getFormatSupport(Format format) throws ExoPlaybackException {
        try {
            return supportsFormat(codecSelector, format);
        } catch (MediaCodecQueryException e) {
            throw createRendererException(e, format, false, ERROR_CODE_DECODER_INIT_FAILED);
        }
    }

    /** The decoder for the format's sample MIME type, or null when the device has none. */
    public CodecInfo getDecoderInfo(CodecSelector codecSelector, Format format, boolean requiresSecureDecoder) throws MediaCodecQueryException {
        return MediaCodecUtil.getDecoderInfo(format.metadataTitle, requiresSecureDecoder);
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    public final int getIndex() {
        return rendererIndex;
    }

    @Override
    public void onEnabled(boolean joining, boolean mayRender) {
        decoderCounters = new DecoderCounters();
    }

    /** A new format of the stream; a codec made for another format is released, to be made anew. */
    public void onInputFormatChanged(Format format) throws ExoPlaybackException {
        Format previous = inputFormat;
        inputFormat = format;
        if (codec != null && !format.equals(previous)) {
            releaseCodec();
        }
    }

    public void onOutputFormatChanged(MediaCodec codec, MediaFormat outputFormat) throws ExoPlaybackException {
    }

    /** Told once the codec has given out its last output buffer. */
    public void handleEndOfStream() throws ExoPlaybackException {
    }

    public void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
        inputStreamEnded = false;
        outputStreamEnded = false;
        if (codec != null) {
            codec.flush();
            inputIndex = -1;
            outputIndex = -1;
        }
    }

    @Override
    public void onDisable() {
        inputFormat = null;
        releaseCodec();
    }

    @Override
    public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
    }

    public boolean isEnded() {
        return outputStreamEnded;
    }

    public boolean isReady() {
        return inputFormat != null && (isSourceReady() || outputIndex >= 0);
    }

    /** Stops the renderer if it is started, then disables it. */
    @Override
    public final void disable() {
        if (state == 2) {
            stop();
        }
        reset();
    }

    @Override
    public final void handleMessage(int messageType, LogSessionWrapper message) {
        try {
            handleMessage2(messageType, message);
        } catch (ExoPlaybackException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void release() {
        releaseCodec();
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws PlaybackError {
        if (outputStreamEnded) {
            return;
        }
        if (inputFormat == null) {
            sampleBuffer.clear2();
            int result = readSource(clearFormatHolder(), sampleBuffer, 2);
            if (result != -5) {
                return;
            }
            onInputFormatChanged(formatHolder.format);
        }
        maybeInitCodec();
        if (codec == null) {
            return;
        }
        while (drainOutputBuffer(positionUs, elapsedRealtimeUs)) {
        }
        while (feedInputBuffer()) {
        }
    }

    public final void maybeInitCodec() throws ExoPlaybackException {
        if (codec != null || inputFormat == null) {
            return;
        }
        long startMs = SystemClock.elapsedRealtime();
        try {
            codecInfo = getDecoderInfo(codecSelector, inputFormat, false);
            if (codecInfo == null) {
                throw new MediaCodecQueryException(new IllegalStateException("No decoder for " + inputFormat.metadataTitle), codecSelector);
            }
            codec = MediaCodec.createByCodecName(codecInfo.name);
            configureCodec(codecInfo, codec, inputFormat, null);
            codec.start();
        } catch (Exception e) {
            releaseCodec();
            throw createRendererException(e, inputFormat, false, ERROR_CODE_DECODER_INIT_FAILED);
        }
        long initializedMs = SystemClock.elapsedRealtime();
        onDecoderInitialized(codecInfo.name, initializedMs, initializedMs - startMs);
    }

    /** Hands the next sample of the stream to the codec; returns whether to go on feeding. */
    public final boolean feedInputBuffer() throws ExoPlaybackException {
        if (codec == null || inputStreamEnded) {
            return false;
        }
        if (inputIndex < 0) {
            inputIndex = codec.dequeueInputBuffer(0);
            if (inputIndex < 0) {
                return false;
            }
        }
        sampleBuffer.clear2();
        int result = readSource(clearFormatHolder(), sampleBuffer, 0);
        if (result == -3) {
            return false;
        }
        if (result == -5) {
            onInputFormatChanged(formatHolder.format);
            return codec != null;
        }
        if (sampleBuffer.isEndOfStream()) {
            inputStreamEnded = true;
            codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            inputIndex = -1;
            return false;
        }
        ByteBuffer sample = sampleBuffer.data;
        sample.flip();
        int size = sample.remaining();
        ByteBuffer input = codec.getInputBuffer(inputIndex);
        input.clear();
        input.put(sample);
        codec.queueInputBuffer(inputIndex, 0, size, sampleBuffer.timeUs, 0);
        inputIndex = -1;
        return true;
    }

    /** Takes the codec's next output buffer to {@link #processOutputBuffer}; returns whether to go on. */
    public final boolean drainOutputBuffer(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        if (outputIndex < 0) {
            int index = codec.dequeueOutputBuffer(outputBufferInfo, 0);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                onOutputFormatChanged(codec, codec.getOutputFormat());
                return true;
            }
            if (index < 0) {
                return false;
            }
            if ((outputBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                codec.releaseOutputBuffer(index, false);
                outputStreamEnded = true;
                handleEndOfStream();
                return false;
            }
            outputIndex = index;
        }
        ByteBuffer output = codec.getOutputBuffer(outputIndex);
        output.position(outputBufferInfo.offset);
        output.limit(outputBufferInfo.offset + outputBufferInfo.size);
        if (!processOutputBuffer(positionUs, elapsedRealtimeUs, codec, output, outputIndex, outputBufferInfo.flags, outputBufferInfo.presentationTimeUs, false)) {
            return false;
        }
        outputIndex = -1;
        return true;
    }

    public final void releaseCodec() {
        inputIndex = -1;
        outputIndex = -1;
        if (codec != null) {
            try {
                codec.stop();
            } finally {
                codec.release();
                codec = null;
            }
        }
    }
}

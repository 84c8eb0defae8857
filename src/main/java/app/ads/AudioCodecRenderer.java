/*
 * Renders audio by feeding decoded MediaCodec output buffers into an audio sink, and serves as the
 * playback clock based on the sink's position. The base codec renderer drives the codec; this
 * class configures it, tracks the input's PCM encoding and channel count, and configures the sink
 * with them on each output format change, sometimes with a channel map. Lifecycle callbacks start,
 * pause, flush and release the sink, while the event dispatcher reports enablement, format
 * changes, decoder initialization and disablement. Reported positions only move forward, except on
 * the first reading after a reset.
 */
package app.ads;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;

import java.nio.ByteBuffer;

/**
 * Decodes and renders audio using {@link MediaCodec} and a {@link DefaultAudioSink}.
 *
 * <p>Message type 2 sets the volume; its payload is a {@link Float}.
 */
@TargetApi(16)
public final class AudioCodecRenderer extends MediaCodecRenderer implements PlaybackClock {

  /**
   * Posts decoder events to the listener given at construction, through its handler.
   */
  public final MediaEventDispatcher eventDispatcher;

  /**
   * Owns the audio output; it is built with no audio processors and a listener that refers back to
   * this renderer.
   */
  public final AudioSinkHelper audioSink;

  /**
   * Set for each codec in configureCodec; when true, onOutputFormatChanged may pass a channel map
   * built from the input's channel count.
   */
  public boolean useSamsungWorkaround;
  /**
   * Taken from the latest input format in onInputFormatChanged and used when the sink is
   * configured.
   */
  public int channelCount;
  public int pcmEncoding;

  /**
   * When true, the next valid sink position replaces lastPositionUs even if it is smaller; the
   * flag is cleared after that reading.
   */
  public boolean pendingReset;
  /**
   * Last position reported by the clock, in microseconds.
   */
  public long lastPositionUs;

  /**
   * @param mediaCodecSelector A decoder selector.
   * @param drmSessionManager Not passed on; the renderer is created without one.
   * @param playClearSamplesWithoutKeys Not passed on.
   * @param eventHandler A handler to use when delivering events to {@code eventListener}.
   * @param eventListener A listener of events.
   */
  public AudioCodecRenderer(
      CodecSelector mediaCodecSelector,
      DrmSessionManager drmSessionManager,
      boolean playClearSamplesWithoutKeys,
      Handler eventHandler,
      AudioEventListener eventListener) {
    super(
        1,
        mediaCodecSelector,
        null,
        true);
    audioSink = new AudioSinkHelper(null, /* audioProcessors= */ new AudioProcessingStep[0], new AudioSinkListener(this, null));
    this.eventDispatcher = new MediaEventDispatcher(eventHandler, eventListener);
  }

  /** Told when the sink has room again; none unless one is set. */
  public WakeupListener wakeupListener;

  public static WakeupListener getWakeupListener(AudioCodecRenderer renderer) {
    return renderer.wakeupListener;
  }

  public static MediaEventDispatcher getEventDispatcher(AudioCodecRenderer renderer) {
    return renderer.eventDispatcher;
  }

  /** Sets {@code pendingReset}; the flag is always set to true. */
  public static void setPendingReset(AudioCodecRenderer renderer, boolean value) {
    renderer.pendingReset = true;
  }

  /**
   * The renderer is its own clock, so the player's position comes from getPositionUs here.
   */
  @Override
  public final PlaybackClock getMediaClock() {
    return this;
  }

  /**
   * Returns a bit set: 0 for non-audio formats, 1 when no decoder exists, otherwise 4 combined
   * with 3 or 2 from the capability checks, plus 16 from API 21. Example: on API 21 with a capable
   * decoder the result is 16|4|3 = 23, and with a failed sample-rate check it is 22.
   */
  @Override
  public final int supportsFormat(CodecSelector mediaCodecSelector, Format format)
      throws MediaCodecQueryException {
    String mostRecentSampleMimeType = format.metadataTitle;
    if (!MimeTypes.isAudio(mostRecentSampleMimeType)) {
      return 0;
    }
    int tunnelingSupport = MediaUtil2.SDK_INT >= 21 ? 16 : 0;
    CodecInfo decoderInfo =
        MediaCodecUtil.getDecoderInfo(mostRecentSampleMimeType, /* secure= */ false);
    if (decoderInfo == null) {
      return 1;
    }
    boolean decoderCapable = true;
    // Sample rate and channel count are checked only from API 21, and a value of -1 skips its
    // check; on older releases any decoder that is found counts as capable.
    if (MediaUtil2.SDK_INT >= 21) {
      int sampleRate = format.bufferSize;
      if (sampleRate != -1
          && !decoderInfo.isSampleRateSupported(sampleRate)) {
        decoderCapable = false;
      }
      if (decoderCapable) {
        int channelCount = format.channelMask;
        if (channelCount != -1
            && !decoderInfo.isChannelCountSupported(channelCount)) {
          decoderCapable = false;
        }
      }
    }
    int formatSupport = decoderCapable ? 3 : 2;
    return tunnelingSupport | 4 | formatSupport;
  }

  /**
   * Ended only when the codec side has ended and the sink has also finished.
   */
  @Override
  public final boolean isEnded() {
    return super.isEnded() && audioSink.isEnded();
  }

  /**
   * Pending data in the sink keeps the renderer ready even when the base renderer is not.
   */
  @Override
  public final boolean isReady() {
    return audioSink.hasPendingData() || super.isReady();
  }

  @Override
  public final long getPositionUs() {
    // Long.MIN_VALUE means the sink has no position yet, and the last value is returned unchanged.
    // Example: with lastPositionUs at 5000 and the sink at 4800, the result is normally 5000, but
    // 4800 on the first reading after a reset.
    long newPositionUs = audioSink.getCurrentPositionUs(isEnded());
    if (newPositionUs != Long.MIN_VALUE) {
      lastPositionUs = !pendingReset ? Math.max(lastPositionUs, newPositionUs) : newPositionUs;
      pendingReset = false;
    }
    return lastPositionUs;
  }

  @Override
  public final PlaybackParameters setPlaybackParameters(PlaybackParameters playbackParameters) {
    return audioSink.setPlaybackParameters(playbackParameters);
  }

  @Override
  public final PlaybackParameters getPlaybackParameters() {
    return audioSink.getPlaybackParameters();
  }

  @Override
  public final void onEnabled(boolean joining, boolean mayRender) {
    super.onEnabled(joining, mayRender);
    eventDispatcher.reportDecoderEnabled(decoderCounters);
    int tunnelingAudioSessionId = getConfiguration().value;
  }

  @Override
  public final void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
    // Flushes buffered audio and pins the clock to the new position; pendingReset lets the next
    // sink reading move the clock backwards.
    super.onPositionReset(positionUs, joining);
    audioSink.flush();
    lastPositionUs = positionUs;
    pendingReset = true;
  }

  @Override
  public final void onStarted() {
    audioSink.play();
  }

  @Override
  public final void onStopped() {
    audioSink.pause();
  }

  @Override
  public final void onDisable() {
    // The nested finally blocks still disable the base class and report disablement if releasing
    // the sink throws.
    try {
      audioSink.release();
    } finally {
      try {
        super.onDisable();
      } finally {
        decoderCounters.ensureUpdated();
        eventDispatcher.reportDecoderDisabled(decoderCounters);
      }
    }
  }

  @Override
  public final CodecInfo getDecoderInfo(
      CodecSelector mediaCodecSelector, Format format, boolean requiresSecureDecoder)
      throws MediaCodecQueryException {
    // Always asks for a non-secure decoder, whatever the caller requested.
    return super.getDecoderInfo(mediaCodecSelector, format, /* requiresSecureDecoder= */ false);
  }

  @Override
  public final void configureCodec(
      CodecInfo codecInfo,
      MediaCodec codec,
      Format format,
      MediaCrypto crypto) {
    // The workaround is chosen per decoder name before configuration; the codec gets no surface, a
    // null crypto and flags 0, so the crypto argument is not used.
    useSamsungWorkaround = shouldUseSamsungWorkaround(codecInfo.name);
    codec.configure(format.getMediaFormat(), /* surface= */ null, null, /* flags= */ 0);
  }

  @Override
  public final void onInputFormatChanged(Format format) throws ExoPlaybackException {
    super.onInputFormatChanged(format);
    eventDispatcher.reportInputFormatChanged(format, null);
    // Raw input keeps its own PCM encoding; any other input uses encoding 2.
    pcmEncoding =
        "audio/raw".equals(format.metadataTitle) ? format.encoderDelay : 2;
    // Kept so onOutputFormatChanged can compare the decoder's reported channel count with the
    // input's.
    channelCount = format.channelMask;
  }

  @Override
  public final void onOutputFormatChanged(MediaCodec codec, MediaFormat outputFormat)
      throws ExoPlaybackException {
    int channelCount = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    int sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    int[] channelMap;
    // With the workaround on, a decoder that reports 6 channels for input with fewer channels gets
    // an identity map over the input's channels; for stereo input the map is {0, 1}.
    if (useSamsungWorkaround && channelCount == 6 && this.channelCount < 6) {
      channelMap = new int[this.channelCount];
      for (int i = 0; i < this.channelCount; i++) {
        channelMap[i] = i;
      }
    } else {
      channelMap = null;
    }
    try {
      // The sink always receives raw audio with the input's PCM encoding, and a failure to
      // configure it is rethrown as a renderer exception.
      audioSink.configure("audio/raw", channelCount, sampleRate, pcmEncoding, 0, channelMap);
    } catch (AudioSinkInitException e) {
      throw ExoPlaybackException.createForRenderer(e, getIndex());
    }
  }

  @Override
  public final boolean processOutputBuffer(
      long positionUs,
      long elapsedRealtimeUs,
      MediaCodec codec,
      ByteBuffer buffer,
      int bufferIndex,
      int bufferFlags,
      long bufferPresentationTimeUs,
      boolean isDecodeOnlyBuffer)
      throws ExoPlaybackException {
    // Decode-only buffers are released without rendering, counted as skipped and mark a
    // discontinuity in the sink; true means the buffer is consumed.
    if (isDecodeOnlyBuffer) {
      codec.releaseOutputBuffer(bufferIndex, false);
      decoderCounters.skippedOutputBufferCount++;
      audioSink.handleDiscontinuity();
      return true;
    }
    try {
      // If the sink does not take the buffer, it is not released and the method returns false.
      if (audioSink.handleBuffer(buffer, bufferPresentationTimeUs)) {
        codec.releaseOutputBuffer(bufferIndex, false);
        decoderCounters.renderedOutputBufferCount++;
        return true;
      }
    } catch (TrackInitException | AudioWriteException e) {
      throw ExoPlaybackException.createForRenderer(e, getIndex());
    }
    return false;
  }

  @Override
  public final void handleEndOfStream() throws ExoPlaybackException {
    try {
      // Drains the sink at the end of the stream; write failures become renderer exceptions.
      audioSink.playToEndOfStream();
    } catch (AudioWriteException e) {
      throw ExoPlaybackException.createForRenderer(e, getIndex());
    }
  }

  @Override
  public final void handleMessage2(int messageType, Object message) {
    switch (messageType) {
      // Type 2 carries the volume.
      case 2:
        audioSink.setVolume((Float) message);
        break;
      default:
        break;
    }
  }

  @Override
  public final void onDecoderInitialized(
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {
    eventDispatcher.reportDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
  }

  /** Returns whether the device is known to implement the raw audio workaround. */
  private static boolean shouldUseSamsungWorkaround(String decoderName) {
    // True only below API 24, for one named AAC decoder from one manufacturer on devices whose
    // names start with one of three prefixes.
    return MediaUtil2.SDK_INT < 24
        && "OMX.SEC.aac.dec".equals(decoderName)
        && "samsung".equals(Util.MANUFACTURER)
        && (Util.DEVICE.startsWith("zeroflte")
        || Util.DEVICE.startsWith("herolte")
        || Util.DEVICE.startsWith("heroqlte"));
  }
}

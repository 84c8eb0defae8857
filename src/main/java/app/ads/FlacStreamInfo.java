package app.ads;

import java.util.Collections;
import java.util.List;

public final class FlacStreamInfo {

  public final int minBlockSize;
  public final int maxBlockSize;
  public final int minFrameSize;
  public final int maxFrameSize;
  public final int sampleRateCode;
  public final int sampleRate;
  public final int channels;
  public final int bitsPerSample;
  public final int bitsPerSampleCode;
  public final long durationSamples;
  public final Metadata seekTable;
  public final Metadata frameSerialization;

  public FlacStreamInfo(byte[] data, int offset) {
    ByteBufferHolder scratch = new ByteBufferHolder(data, data.length);
    scratch.skipBits(offset * 8);
    this.minBlockSize = scratch.readBits(16);
    this.maxBlockSize = scratch.readBits(16);
    this.minFrameSize = scratch.readBits(24);
    this.maxFrameSize = scratch.readBits(24);
    this.sampleRate = scratch.readBits(20);
    this.sampleRateCode = sampleRateToIndex(this.sampleRate);
    this.channels = scratch.readBits(3) + 1;
    this.bitsPerSample = scratch.readBits(5) + 1;
    this.bitsPerSampleCode = bitsPerSampleToCode(this.bitsPerSample);
    this.durationSamples = MediaUtil2.toLong(scratch.readBits(4), scratch.readBits(32));
    seekTable = null;
    frameSerialization = null;
  }

  /**
   * Constructs an instance from the given values.
   *
   * @param minBlockSize The minimum block size.
   * @param maxBlockSize The maximum block size.
   * @param minFrameSize The minimum frame size.
   * @param maxFrameSize The maximum frame size.
   * @param sampleRate The sample rate.
   * @param channels The number of channels in the stream.
   * @param bitsPerSample The number of bits per sample.
   * @param durationSamples The duration of the stream in samples.
   * @param seekTable The seek table.
   * @param frameSerialization The metadata of the stream.
   */
  public FlacStreamInfo(
      int minBlockSize,
      int maxBlockSize,
      int minFrameSize,
      int maxFrameSize,
      int sampleRate,
      int channels,
      int bitsPerSample,
      long durationSamples,
      Metadata seekTable,
      Metadata frameSerialization) {
    this.minBlockSize = minBlockSize;
    this.maxBlockSize = maxBlockSize;
    this.minFrameSize = minFrameSize;
    this.maxFrameSize = maxFrameSize;
    this.sampleRate = sampleRate;
    this.sampleRateCode = sampleRateToIndex(sampleRate);
    this.channels = channels;
    this.bitsPerSample = bitsPerSample;
    this.bitsPerSampleCode = bitsPerSampleToCode(bitsPerSample);
    this.durationSamples = durationSamples;
    this.seekTable = seekTable;
    this.frameSerialization = frameSerialization;
  }

  /**
   * Returns the code for the given sample rate.
   *
   * @param sampleRate The input sample rate.
   * @return The corresponding code, or -1 if it does not correspond to a sample rate code.
   */
  public static int sampleRateToIndex(int sampleRate) {
    switch (sampleRate) {
      case 8000:
        return 4;
      case 16000:
        return 5;
      case 22050:
        return 6;
      case 24000:
        return 7;
      case 32000:
        return 8;
      case 44100:
        return 9;
      case 48000:
        return 10;
      case 88200:
        return 1;
      case 96000:
        return 11;
      case 176400:
        return 2;
      case 192000:
        return 3;
      default:
        return -1;
    }
  }

  /**
   * Maps a number of bits per sample to a corresponding code.
   *
   * @param bitsPerSample The number of bits per sample to map.
   * @return The corresponding code, or -1 if not valid.
   */
  public static int bitsPerSampleToCode(int bitsPerSample) {
    switch (bitsPerSample) {
      case 8:
        return 1;
      case 12:
        return 2;
      case 16:
        return 4;
      case 20:
        return 5;
      case 24:
        return 6;
      default:
        return -1;
    }
  }

  /**
   * Returns the duration of the stream in microseconds, or the unset time if the number of
   * samples is unknown.
   */
  public final long getDurationUs() {
    return (durationSamples == 0)
        ? -9223372036854775807L
        : (durationSamples * 1000000L) / sampleRate;
  }

  /**
   * Returns a new StreamInfo object with the passed metadata.
   *
   * @param metadata metadata to add.
   * @return new StreamInfo with added metadata.
   */
  public final FlacStreamInfo withMetadata(List metadata) {
    return new FlacStreamInfo(minBlockSize, maxBlockSize, minFrameSize, maxFrameSize,
        sampleRate, channels, bitsPerSample, durationSamples, seekTable,
        applyMetadata(new Metadata(metadata)));
  }

  public final Format buildFrame(byte[] data, Metadata metadata) {
    data[4] = -128;
    int maxInputSize = maxFrameSize > 0 ? maxFrameSize : -1;
    Metadata combined = applyMetadata(metadata);
    FormatBuilder builder = new FormatBuilder();
    builder.setMetadataTitle("audio/flac");
    builder.setChannelCount(maxInputSize);
    builder.setChannelMask(channels);
    builder.setBufferSize(sampleRate);
    builder.setInitData(Collections.<byte[]>singletonList(data));
    builder.setDrmInitData(combined);
    return builder.build();
  }


  /**
   * Returns a new StreamInfo with the passed seek table.
   *
   * @param seekTable seek table to add.
   * @return new StreamInfo with added seek table.
   */
  public final FlacStreamInfo withSeekTable(Metadata seekTable) {
    return new FlacStreamInfo(minBlockSize, maxBlockSize, minFrameSize, maxFrameSize,
        sampleRate, channels, bitsPerSample, durationSamples, seekTable, frameSerialization);
  }

  /**
   * Returns a new StreamInfo object containing the passed vorbis comment.
   *
   * @param vorbisComments vorbis comment to add.
   * @return new StreamInfo with added vorbis comments.
   */
  public final FlacStreamInfo withVorbisComment(List vorbisComments) {
    return new FlacStreamInfo(minBlockSize, maxBlockSize, minFrameSize, maxFrameSize,
        sampleRate, channels, bitsPerSample, durationSamples, seekTable,
        applyMetadata(new Metadata(vorbisComments)));
  }

  public final long getSeekPoint(long timeUs) {
    return MediaUtil2.clamp((timeUs * sampleRate) / 1000000L, 0L,
        durationSamples - 1L);
  }

  public final Metadata applyMetadata(Metadata comments) {
    return frameSerialization == null ? comments : frameSerialization.apply(comments);
  }

}

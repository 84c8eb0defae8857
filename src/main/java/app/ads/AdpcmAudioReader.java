/*
 * Decodes block-based 4-bit ADPCM audio into interleaved 16-bit little-endian samples and writes
 * them to one track in chunks of about a tenth of format.sampleCount frames. The constructor
 * checks the block header against the block layout and builds the raw output format. onEvent
 * publishes the seek map and that format, and onTimeUpdate resets the counters with a new start
 * time. onSeek is then called repeatedly to read whole encoded blocks, decode them into
 * decodeBuffer, append them to the track and emit sample metadata through outputSamples. In this
 * arithmetic format.endPosition acts as the channel count, format.flags as the block size in bytes
 * and format.sampleCount as the frames-per-second divisor for timestamps.
 */
package app.ads;

public final class AdpcmAudioReader implements PlaybackListener {

  /**
   * For each nibble the step index moves by INDEX_ADJUSTMENTS[nibble]; entries 0..7 and 8..15 are
   * the same, so the sign bit does not change the adjustment.
   */
  public static final int[] INDEX_ADJUSTMENTS = {-1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4, 6, 8};
  /**
   * Indexed by the step index, which the decoder keeps clamped to 0..88, the last index of this
   * array.
   */
  public static final int[] STEP_TABLE = {
      7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45, 50, 55, 60, 66, 73, 80,
      88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307, 337, 371, 408, 449, 494, 544,
      598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749,
      3024, 3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635,
      13899, 15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767};
  public final ExtractorOutput output;
  public final TrackOutput trackOutput;
  public final PacketChunk format;
  public final int framesPerBlock;
  public final int bufferFrames;
  public final byte[] buffer;
  public final ParsableByteArray decodeBuffer;
  public final Format outputFormat;
  /**
   * Encoded bytes read into buffer that are not yet decoded.
   */
  public int pendingBytes;
  public long startTimeUs;
  /**
   * Decoded bytes already passed to trackOutput.sampleData but not yet covered by sampleMetadata;
   * framesForBytes turns it into frames.
   */
  public int blockOffset;
  /**
   * Counts frames already output, not microseconds; outputSamples scales it by sampleCount to get
   * a timestamp.
   */
  public long outputTimeUs;
  public AdpcmAudioReader(ExtractorOutput output, TrackOutput trackOutput, PacketChunk format) throws RetryableIOException {
    this.output = output;
    this.trackOutput = trackOutput;
    this.format = format;
    // Frames per emitted sample: a tenth of sampleCount but at least 1, so 44100 gives 4410.
    this.bufferFrames = Math.max(1, format.sampleCount / 10);
    final ParsableByteArray header = new ParsableByteArray(format.payload);
    // The first header short is skipped; the second must hold the frames per block.
    header.readLittleEndianUnsignedShort();
    framesPerBlock = header.readLittleEndianUnsignedShort();
    final int i = format.endPosition;
    // Expected frames per block are the data bytes after the 4-byte per-channel headers, times 8,
    // divided by channelCount times channels, plus the header sample. For a 1024-byte block, 2
    // channels and channelCount 4: (1024 - 8) * 8 / 8 + 1 = 1017.
    final int i2 = format.flags - (i * 4);
    final int i3 = (i2 * 8) / (format.channelCount * i);
    final int i4 = i3 + 1;
    if (framesPerBlock != i4) {
      throw RetryableIOException.retryableError(
          "Expected frames per block: " + i4 + "; got: " + framesPerBlock, null);
    }
    // Whole blocks needed for bufferFrames frames; 4410 frames and 1017 per block give 5, so
    // buffer holds 5 * 1024 encoded bytes and decodeBuffer 5 * 1017 * 2 * 2 decoded bytes.
    final int blocks = MediaUtil2.divideCeil(bufferFrames, framesPerBlock);
    buffer = new byte[blocks * format.flags];
    decodeBuffer = new ParsableByteArray(blocks * ((framesPerBlock + framesPerBlock) * i));

    // Blocks per second (sampleCount / framesPerBlock) times bytes per block times 8.
    final int averageBitrate = format.sampleCount * format.flags * 8 / framesPerBlock;
    final FormatBuilder builder = new FormatBuilder();
    builder.setMetadataTitle("audio/raw");
    builder.setTrackId(averageBitrate);
    builder.setOrderIndex(averageBitrate);
    builder.setChannelCount((bufferFrames + bufferFrames) * i);
    builder.setChannelMask(i);
    builder.setBufferSize(format.sampleCount);
    builder.setEncoderDelay(2);
    outputFormat = builder.build();
  }

  /**
   * Each frame takes two bytes per channel, so a frame is 4 bytes with 2 channels.
   */
  public int framesForBytes(final int n) {
    return n / (format.endPosition + format.endPosition);
  }

  @Override
  public void onTimeUpdate(final long startTimeUs) {
    this.pendingBytes = 0;
    this.startTimeUs = startTimeUs;
    this.blockOffset = 0;
    this.outputTimeUs = 0L;
  }

  @Override
  public boolean onSeek(final ExtractorInput extractorInput, final long n) {
    // Reads only the whole blocks still needed to bring the frames awaiting output up to
    // bufferFrames.
    final int blocks = MediaUtil2.divideCeil(bufferFrames - framesForBytes(blockOffset), framesPerBlock);
    final int n2 = blocks * format.flags;
    // n caps each read; when it is zero no read happens and the call is treated as the end of
    // input.
    boolean b = (n == 0L);
    // Fill the buffer with whole blocks until enough are pending or the input ends.
    while (!b && pendingBytes < n2) {
      final int bytesRead;
      if ((bytesRead = extractorInput.readAtMost(buffer, pendingBytes, (int) Math.min(n2 - pendingBytes, n))) == -1) {
        b = true;
      } else {
        pendingBytes += bytesRead;
      }
    }
    // Only complete blocks are decoded; a trailing partial block stays counted in pendingBytes.
    final int n3 = pendingBytes / format.flags;
    if (n3 > 0) {
      final byte[] buffer = this.buffer;
      final ParsableByteArray decodeBuffer = this.decodeBuffer;
      // Decode each block channel by channel into interleaved 16-bit samples.
      for (int i = 0; i < n3; ++i) {
        for (int j = 0; j < format.endPosition; ++j) {
          final byte[] data = decodeBuffer.getData();
          // k is this channel's 4-byte header in block i, and n4 is where the data after all
          // channel headers begins.
          final int k = i * format.flags + j * 4;
          final int n4 = k + format.endPosition * 4;
          int n5 = 0;
          // Data bytes per channel in one block, so 2 * n6 nibbles follow the header sample.
          final int n6 = format.flags / format.endPosition - 4;
          // Header bytes 0 and 1 give the signed little-endian starting sample, and byte 2 gives
          // the starting step index, capped at 88.
          int n7 = (short) ((buffer[k + 1] & 0xFF) << 8 | (buffer[k] & 0xFF));
          int n8 = Math.min(buffer[k + 2] & 0xFF, 88);
          int n9 = AdpcmAudioReader.STEP_TABLE[n8];
          // Output slot of this channel's first frame in block i, interleaved by channel; the
          // header sample is written there unchanged.
          final int n10 = (i * framesPerBlock * format.endPosition + j) * 2;
          data[n10] = (byte) (n7 & 0xFF);
          data[n10 + 1] = (byte) (n7 >> 8);
          while (n5 < n6 + n6) {
            // Channel data is interleaved in 4-byte groups: nibble n5 sits in group n5 / 8, which
            // strides over all channels, at byte (n5 / 2) % 4, low nibble first.
            int n11 = buffer[n5 / 8 * format.endPosition * 4 + n4 + (n5 / 2) % 4] & 0xFF;
            if (n5 % 2 == 0) {
              n11 &= 0xF;
            } else {
              n11 >>= 4;
            }
            // The difference is step * (2 * magnitude + 1) / 8, with bit 3 as the sign. Nibble 0x3
            // at step 7 gives 7 * 7 >> 3 = 6, added to the sample; nibble 0xB would subtract 6.
            final int n12 = n9 * (2 * (n11 & 0x7) + 1) >> 3;
            if ((n11 & 0x8) != 0x0) {
              n7 -= n12;
            } else {
              n7 += n12;
            }
            // The clamps keep the sample within 16 bits and the index within STEP_TABLE.
            n7 = MediaUtil2.constrainValue(n7, -32768, 32767);
            n8 = MediaUtil2.constrainValue(n8 + AdpcmAudioReader.INDEX_ADJUSTMENTS[n11], 0, 88);
            n9 = AdpcmAudioReader.STEP_TABLE[n8];
            // Slot of sample n5 + 1 for this channel, after the header sample, interleaved by
            // channel.
            final int n13 = n10 + (2 * (n5 + 1)) * format.endPosition;
            data[n13] = (byte) (n7 & 0xFF);
            data[n13 + 1] = (byte) (n7 >> 8);
            ++n5;
          }
        }
      }
      // Exposes only the decoded bytes of the n3 blocks just decoded.
      final int bytesForFrames2 = bytesForFrames(n3 * framesPerBlock);
      decodeBuffer.setPosition(0);
      decodeBuffer.setLimit(bytesForFrames2);
      pendingBytes -= n3 * format.flags;
      final int bytesLeft = decodeBuffer.bytesLeft();
      trackOutput.sampleData(decodeBuffer, bytesLeft);
      // Emits one sample once at least bufferFrames frames are waiting; any excess stays in
      // blockOffset for a later call.
      final int pendingFrames = framesForBytes(blockOffset += bytesLeft);
      if (pendingFrames >= bufferFrames) {
        outputSamples(bufferFrames);
      }
    }
    // At end of input, whatever frames remain are flushed as a final sample, which may be shorter.
    if (b) {
      final int framesPerBlock2 = framesForBytes(blockOffset);
      if (framesPerBlock2 > 0) {
        outputSamples(framesPerBlock2);
      }
    }
    return b;
  }

  public void outputSamples(final int n) {
    final long startTimeUs = this.startTimeUs;
    final long outputTimeUs = this.outputTimeUs;
    final long sampleCount = format.sampleCount;
    final int bytesForFrames = bytesForFrames(n);
    // The timestamp is startTimeUs plus the frames output so far, scaled to microseconds: after
    // 4410 frames at 44100 it is startTimeUs + 100000. The offset argument is the count of decoded
    // bytes written after this sample's end.
    trackOutput.sampleMetadata(startTimeUs + MediaUtil2.scaleLargeTimestamp(outputTimeUs, 1000000L, sampleCount), 1, bytesForFrames, blockOffset - bytesForFrames, null);
    this.outputTimeUs += n;
    blockOffset -= bytesForFrames;
  }

  public int bytesForFrames(final int n) {
    return (n + n) * format.endPosition;
  }

  @Override
  public void onEvent(final int n, final long n2) {
    // The seek map is published before the track format.
    output.seekMap(new BlockSeekMap(format, framesPerBlock, n, n2));
    trackOutput.format(outputFormat);
  }
}

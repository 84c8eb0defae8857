/*
 * Parses FLAC frame headers. parseFrameHeader checks the fixed 32-bit part against the stream
 * info. It then reads the coded sample number, the optional block-size bytes, the optional
 * sample-rate bytes and the CRC byte in that order, using parseTimestamp and parseFrameSize for
 * the variable parts. parseHeaderFrom peeks a header from an input and returns only its first
 * sample number.
 */
package app.ads;

public final class FrameHeaderParser {
  /**
   * Returns false and leaves the holder untouched when the coded number is malformed.
   */
  public static boolean parseTimestamp(
      ParsableByteArray frameStartMarker,
      FlacStreamInfo flacStreamInfo,
      boolean blockSizeKnown,
      SampleNumberHolder sampleNumberHolder) {
    long frameFirstSampleNumber;
    try {
      frameFirstSampleNumber = frameStartMarker.readUtf8EncodedLong();
    } catch (NumberFormatException ignored) {
      return false;
    }
    // With the flag false, the coded number counts frames and is scaled by maxBlockSize, so frame
    // 10 with a 4096 maximum gives 40960.
    sampleNumberHolder.sampleNumber = !blockSizeKnown ? frameFirstSampleNumber * flacStreamInfo.maxBlockSize : frameFirstSampleNumber;
    return true;
  }

  public static int parseFrameSize(ParsableByteArray frameStartMarker, int frameSizeKey) {
    switch (frameSizeKey) {
      case 0:
        return -1;
      case 1:
        return 192;
      case 2:
      case 3:
      case 4:
      case 5:
        // Keys 2 to 5 give 576, 1152, 2304 and 4608.
        return 576 << (frameSizeKey - 2);
      case 6:
        // Keys 6 and 7 read an 8-bit or 16-bit value that is stored minus one.
        return frameStartMarker.readUnsignedByte() + 1;
      case 7:
        return frameStartMarker.readUnsignedShort() + 1;
      default:
        if (frameSizeKey >= 8 && frameSizeKey <= 15) {
          // Keys 8 to 15 give 256 doubled at each step, so key 12 gives 4096.
          return 256 << (frameSizeKey - 8);
        }
        return -1;
    }
  }

  public static boolean parseFrameHeader(
      ParsableByteArray frameStartMarker, FlacStreamInfo flacStreamInfo, int frameStartOffset, SampleNumberHolder sampleNumberHolder) {
    // The start position is kept so the CRC can cover the whole header.
    int frameRestOffset = frameStartMarker.getPosition();
    long frameStartCode = frameStartMarker.readUnsignedInt();

    if (frameStartCode >>> 16 != frameStartOffset) return false;

    // The lowest bit of the upper half selects how parseTimestamp treats the coded number.
    boolean blockSizeKnown = (frameStartCode >>> 16 & 0x1) == 0x1;

    int blockSizeKey = (int) (frameStartCode >> 12 & 0xF);
    int sampleRateKey = (int) (frameStartCode >> 8 & 0xF);
    int channelAssignmentKey = (int) (frameStartCode >> 4 & 0xF);
    int bitDepthKey = (int) (frameStartCode >> 1 & 0x7);

    // Keys 0 to 7 must equal the stream's channel count minus one. Keys 8 to 10 need a two-channel
    // stream, and higher keys fail.
    boolean channelAssignmentInvalid =
      channelAssignmentKey <= 7
        ? channelAssignmentKey != flacStreamInfo.channels - 1
        : (channelAssignmentKey > 10 || flacStreamInfo.channels != 2);

    // Bit-depth key 0 defers to the stream info; any other key must match its code.
    boolean bitDepthInvalid =
        bitDepthKey != 0 && bitDepthKey != flacStreamInfo.bitsPerSampleCode;

    // The last bit must be zero.
    boolean reservedBit = (frameStartCode & 0x1) == 0x1;

    if (!channelAssignmentInvalid && !bitDepthInvalid && !reservedBit) {
      if (!parseTimestamp(frameStartMarker, flacStreamInfo, blockSizeKnown, sampleNumberHolder)) return false;

      int blockSize = parseFrameSize(frameStartMarker, blockSizeKey);
      // A reserved key or a block larger than the stream maximum rejects the frame.
      if (blockSize == -1 || blockSize > flacStreamInfo.maxBlockSize) return false;

      int desiredSampleRate = flacStreamInfo.sampleRate;
      boolean sampleRateInvalid = false;

      if (sampleRateKey != 0) {
        if (sampleRateKey <= 11) {
          if (sampleRateKey != flacStreamInfo.sampleRateCode) {
            sampleRateInvalid = true;
          }
        } else if (sampleRateKey == 12) {
          // Key 12 reads kHz, so a byte of 48 matches a 48000 Hz stream.
          if (frameStartMarker.readUnsignedByte() * 1000 != desiredSampleRate) {
            sampleRateInvalid = true;
          }
        } else {
          if (sampleRateKey > 14) return false;

          // Key 13 reads Hz and key 14 reads tens of Hz, so 4410 with key 14 gives 44100. Key 15
          // fails above.
          int sampleRateValue = frameStartMarker.readUnsignedShort();
          if (sampleRateKey == 14) {
            sampleRateValue *= 10;
          }
          if (sampleRateValue != desiredSampleRate) {
            sampleRateInvalid = true;
          }
        }
      }

      if (sampleRateInvalid) return false;

      int crc = frameStartMarker.readUnsignedByte();
      int frameRestLength = frameStartMarker.getPosition();
      // The CRC-8 starts at 0 and spans the header from the saved start up to the CRC byte.
      return crc == MediaUtil2.crc8(
          frameStartMarker.getData(), frameRestOffset, frameRestLength - 1, 0);
    }

    return false;
  }

  public static long parseHeaderFrom(ExtractorInput input, FlacStreamInfo flacStreamInfo)
      throws RetryableIOException {
    input.resetPeekPosition();
    BufferedExtractorInput peekInput = (BufferedExtractorInput) input;

    peekInput.advancePeekPosition(1);
    byte[] blockingStrategy = new byte[1];
    peekInput.peekFully(blockingStrategy, 0, 1, false);
    // The low bit of the second header byte is the blocking-strategy flag.
    int frameStartCodeSecond = blockingStrategy[0] & 1;
    peekInput.advancePeekPosition(2);

    // The header holds one more byte for a variable block size.
    int headerLength;
    if (1 != frameStartCodeSecond) {
      headerLength = 6;
    } else {
      headerLength = 7;
    }
    ParsableByteArray bytes = new ParsableByteArray(headerLength);
    // The buffer limit is the number of bytes actually read, so a short input yields a shorter
    // buffer.
    bytes.setLimit(StreamUtil.readUpTo(input, bytes.getData(), /* offset= */ 0, /* length= */ headerLength));
    input.resetPeekPosition();

    SampleNumberHolder sampleNumberHolder = new SampleNumberHolder();
    // A malformed sample number throws a retryable error.
    if (!parseTimestamp(bytes, flacStreamInfo, 1 == frameStartCodeSecond, sampleNumberHolder)) {
      throw RetryableIOException.retryableError(null, null);
    }
    return sampleNumberHolder.sampleNumber;
  }
}

/*
 * A byte-driven state machine that keeps its state across consume calls, so a frame may span
 * several calls. consume looks for a two-byte sync, takes a 13-bit frame size, and copies the
 * frame into a buffer shared with a bit reader. It then parses a mux config when the frame carries
 * one, sends the track format when it changes, and writes the payload with timed metadata.
 * createTracks must run before consume, packetStarted supplies timestamps, and seek resets the
 * parse.
 */
package app.ads;

import java.util.Collections;
import app.common.Preconditions;

/** Reads LATM audio payloads and writes the AAC samples to a track output. */
public final class AdtsReader3 implements ElementaryStreamReader {
  public final String language;
  /**
   * byteBuffer and bitBuffer wrap the same array, so bytes copied through bitBuffer.data are what
   * byteBuffer later hands to sampleData; any resize must reset both.
   */
  public final ParsableByteArray byteBuffer;
  public final ByteBufferHolder bitBuffer;

  public TrackOutput trackOutput;

  public int state;
  public int frameSize;
  public int headerFirstByte;

  // Used when parsing the payload.
  public Format format;
  public String trackId;
  public String codecs;
  public int channelCount;
  public int sampleRate;
  /**
   * Added to sampleTimeUs after each frame, so frames between packet timestamps get increasing
   * times.
   */
  public long frameDurationUs;
  public boolean hasStreamMuxConfig;
  public long otherDataLenBits;
  public boolean otherDataPresent;
  public int frameLengthType;
  public int frameLengthTypeValue;
  public int audioMuxVersionA;

  // Track timing info for consecutive frames.
  public long sampleTimeUs;
  public int bytesRead; // Bytes read for the current frame.

  private static final int STATE_IDLE = 0; // Waiting for the first sync byte
  private static final int STATE_FIND_MP4A = 1; // Waiting for the second sync byte
  private static final int STATE_READING_HEADER = 2; // Reading the low byte of the frame size
  private static final int STATE_READING_SAMPLE = 3;

  public AdtsReader3(String language) {
    this.language = language;
    byteBuffer = new ParsableByteArray(1024);
    bitBuffer = new ByteBufferHolder(byteBuffer.getData(), byteBuffer.getData().length);
    // No timestamp is known until a packet provides one.
    sampleTimeUs = -9223372036854775807L;
  }

  @Override
  public final void consume(ParsableByteArray data) throws RetryableIOException {
    Preconditions.checkNotNullRef(trackOutput);
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_IDLE:
          if (data.readUnsignedByte() == 0x56) {
            state = STATE_FIND_MP4A;
          }
          break;
        case STATE_FIND_MP4A:
          {
            int b = data.readUnsignedByte();
            // Only a byte with its top three bits set completes the sync; another 0x56 keeps
            // waiting, and anything else restarts the search.
            if ((b & 0xE0) == 0xE0) {
              headerFirstByte = b;
              state = STATE_READING_HEADER;
            } else if (b != 0x56) {
              state = STATE_IDLE;
            }
          }
          break;
        case STATE_READING_HEADER:
          // The low five bits of the second sync byte are the high bits of the size, e.g. 0xE1
          // then 0x20 gives (0x01 << 8) | 0x20 = 288 bytes.
          frameSize = ((headerFirstByte & ~0xE0) << 8) | data.readUnsignedByte();
          // The buffer starts at 1024 bytes and only grows, to at most 8191 bytes since the size
          // has 13 bits.
          if (frameSize > byteBuffer.getData().length) {
            byteBuffer.reset(frameSize);
            byte[] newData = byteBuffer.getData();
            bitBuffer.reset(newData, newData.length);
          }
          bytesRead = 0;
          state = STATE_READING_SAMPLE;
          break;
        case STATE_READING_SAMPLE:
        default:
          {
            // bytesRead keeps the offset within the frame, so each call appends where the last one
            // stopped.
            int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
            data.readBytes(bitBuffer.data, bytesRead, bytesToRead);
            bytesRead += bytesToRead;
            if (bytesRead != frameSize) {
              break;
            }
            bitBuffer.setPosition(0);
            // A zero first bit means this frame carries a mux config to parse; a one reuses the
            // values from the last config.
            if (!bitBuffer.readBit()) {
              hasStreamMuxConfig = true;
              // StreamMuxConfig
              int audioMuxVersion = bitBuffer.readBits(1);
              audioMuxVersionA = audioMuxVersion == 1 ? bitBuffer.readBits(1) : 0;
              if (audioMuxVersionA != 0) {
                throw RetryableIOException.retryableError(null, /* cause= */ null);
              }
              if (audioMuxVersion == 1) {
                readLatmValue(bitBuffer);
              }
              if (!bitBuffer.readBit()) {
                throw RetryableIOException.retryableError(/* message= */ null, /* cause= */ null);
              }

              frameLengthType = bitBuffer.readBits(6);
              int subframeCount = bitBuffer.readBits(4);
              int numProgram = bitBuffer.readBits(3);
              if (subframeCount != 0 || numProgram != 0) {
                throw RetryableIOException.retryableError(/* message= */ null, /* cause= */ null);
              }

              if (audioMuxVersion == 0) {
                // The config is parsed once to count its bits, then the position is rewound and
                // the same bits are copied as init data, rounded up to whole bytes: 21 bits give
                // (21 + 7) / 8 = 3 bytes.
                int startPosition = bitBuffer.getPosition();
                int bitsRead = parseStreamMuxConfig(bitBuffer);
                bitBuffer.setPosition(startPosition);
                byte[] initData = new byte[(bitsRead + 7) / 8];
                bitBuffer.readBits(initData, 0, bitsRead);
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.setLabel(trackId);
                formatBuilder.setMetadataTitle("audio/mp4a-latm");
                formatBuilder.setSampleMime(codecs);
                formatBuilder.setChannelMask(channelCount);
                formatBuilder.setBufferSize(sampleRate);
                formatBuilder.setInitData(Collections.singletonList(initData));
                formatBuilder.setContainerMime(language);
                Format format = formatBuilder.build();
                // The track is told of a format only when it differs from the last one, so
                // repeated configs do not signal it again.
                if (!format.equals(this.format)) {
                  this.format = format;
                  // The divisor is the sample rate stored through setBufferSize; e.g. 48000 gives
                  // 1024000000 / 48000 = 21333 microseconds.
                  frameDurationUs = 1024000000L / format.bufferSize;
                  trackOutput.format(format);
                }
              } else {
                // Here the config length is given up front, so whatever the parser did not consume
                // is skipped to stay aligned.
                int ascLength = (int) readLatmValue(bitBuffer);
                int consumedBytes = parseStreamMuxConfig(bitBuffer);
                bitBuffer.skipBits((ascLength - consumedBytes)); // fillBits
              }

              int frameLengthType = bitBuffer.readBits(3);
              frameLengthTypeValue = frameLengthType;
              switch (frameLengthTypeValue) {
                case 0:
                  bitBuffer.skipBits(8); // latmBufferFullness
                  break;
                case 1:
                  bitBuffer.skipBits(9); // frameLength = getBits(9)
                  break;
                case 3:
                case 4:
                case 5:
                  bitBuffer.skipBits(6); // CELP frame length table index
                  break;
                case 6:
                case 7:
                  bitBuffer.skipBits(1); // hvxc frame length table index
                  break;
                default:
                  throw new IllegalStateException();
              }

              otherDataPresent = bitBuffer.readBit();
              otherDataLenBits = 0;
              if (otherDataPresent) {
                if (audioMuxVersion == 1) {
                  otherDataLenBits = readLatmValue(bitBuffer);
                } else {
                  boolean otherDataLenEsc;
                  // Each round shifts in one more byte while the escape bit is set: escape 1 with
                  // 0x01, then escape 0 with 0x02, gives 0x0102 = 258.
                  do {
                    otherDataLenEsc = bitBuffer.readBit();
                    otherDataLenBits = (otherDataLenBits << 8) + bitBuffer.readBits(8);
                  } while (otherDataLenEsc);
                }
              }

              if (bitBuffer.readBit()) { // crcCheckPresent
                bitBuffer.skipBits(8); // crcCheckSum
              }
            }

            // Frames are ignored until a StreamMuxConfig payload has been seen.
            if (hasStreamMuxConfig) {
              if (audioMuxVersionA != 0) {
                throw RetryableIOException.retryableError(/* message= */ null, /* cause= */ null);
              }
              if (frameLengthType != 0) {
                throw RetryableIOException.retryableError(/* message= */ null, /* cause= */ null);
              }
              if (frameLengthTypeValue != 0) {
                throw RetryableIOException.retryableError(/* message= */ null, /* cause= */ null);
              }
              int frameLength = 0;
              int tmp;
              // The payload length is a sum of bytes ending at the first one below 0xFF: 0xFF then
              // 0x10 gives 255 + 16 = 271.
              do {
                tmp = bitBuffer.readBits(8);
                frameLength += tmp;
              } while (tmp == 0xFF);

              int bitPosition = bitBuffer.getPosition();
              // The payload must fit in the frame bits left after the header; long arithmetic
              // keeps the products from overflowing.
              if ((long) frameLength * 8 > (long) frameSize * 8 - bitPosition) {
                throw RetryableIOException.retryableError(/* message= */ null, /* cause= */ null);
              }
              if ((bitPosition & 0x7) == 0) { // byte aligned
                byteBuffer.setPosition(bitPosition >> 3);
              } else {
                // The payload bits are copied to the start of the shared array so byteBuffer can
                // hand them out from position 0.
                bitBuffer.readBits(byteBuffer.getData(), 0, frameLength * 8);
                byteBuffer.setPosition(0);
              }

              trackOutput.sampleData(byteBuffer, frameLength);

              // Sample data is passed even before a timestamp is known, but metadata is written
              // only once a packet has supplied one.
              if (sampleTimeUs != -9223372036854775807L) {
                trackOutput.sampleMetadata(sampleTimeUs, 1, frameLength, 0, null);
                sampleTimeUs += frameDurationUs;
              }
              if (otherDataPresent) {
                bitBuffer.skipBits((int) otherDataLenBits);
              }
            }
            // Each finished frame, parsed or dropped, sends the reader back to searching for the
            // next sync.
            state = STATE_IDLE;
          }
          break;
      }
    }
  }

  @Override
  public final void seek() {
    // Clearing the config and time makes the following frames wait for a fresh config and
    // timestamp.
    state = STATE_IDLE;
    sampleTimeUs = -9223372036854775807L;
    hasStreamMuxConfig = false;
  }

  @Override
  public final void createTracks(ExtractorOutput extractorOutput, SectionInfo idGenerator) {
    // A new id must be generated before the track and format ids are read from it.
    idGenerator.generateNewId();
    trackOutput = extractorOutput.track(idGenerator.getTrackId(), 1);
    trackId = idGenerator.getFormatId();
  }

  @Override
  public final void packetStarted(long pesTimeUs, int flags) {
    // Unknown packet times keep the running time carried over from earlier frames.
    if (pesTimeUs != -9223372036854775807L) {
      sampleTimeUs = pesTimeUs;
    }
  }

  @Override
  public final void packetFinished() {
    // Do nothing
  }

  /**
   * Returns the number of bits the config took, and stores three parsed values in codecs,
   * sampleRate and channelCount.
   */
  public final int parseStreamMuxConfig(ByteBufferHolder bitBuffer) throws RetryableIOException {
    int bitsLeft = bitBuffer.bitsLeft();
    ErrorInfo2 streamMuxResult = AacConfigUtil.parseConfig(bitBuffer, true);
    codecs = streamMuxResult.codecs;
    sampleRate = streamMuxResult.sampleRate;
    channelCount = streamMuxResult.channelCount;
    return bitsLeft - bitBuffer.bitsLeft();
  }

  /**
   * Two bits give a byte count n, then 8n + 8 bits are read: n = 1 reads a 16-bit value.
   */
  public static long readLatmValue(ByteBufferHolder bitBuffer) {
    int bytesForValue = bitBuffer.readBits(2);
    return bitBuffer.readBits(8 * bytesForValue + 8);
  }
}

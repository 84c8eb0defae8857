/*
 * Feeds the raw input, in chunks of up to 16384 bytes, to a single elementary stream reader that
 * writes one track. init creates that track, ends track creation and publishes a seek map with
 * duration -9223372036854775807 and start position 0. read starts a packet at time 0 with flag 4
 * once after init or after each seek, then passes every chunk through. sniff skips leading tags,
 * then accepts the stream only if four frames in a row begin with one of two sync values.
 */
package app.ads;

public final class AdtsReader implements Extractor2 {

  public static final ExtractorsFactory FACTORY = DefaultExtractorsFactory2.INSTANCE;

  public final ElementaryStreamReader id3Reader;
  public final ParsableByteArray buffer;
  public boolean started;

  public AdtsReader() {
    id3Reader = new Ac3Reader(null);
    buffer = new ParsableByteArray(16384);
  }

  @Override
  public void seek(long position, long timeUs) {
    // Clearing started makes the next read begin a new packet.
    started = false;
    id3Reader.seek();
  }

  @Override
  public int read(ExtractorInput input, PositionHolder output) throws RetryableIOException {
    int bytesRead = input.readAtMost(buffer.getData(), 0, 16384);
    // -1 tells the caller the input has ended; 0 asks for another read.
    if (bytesRead == -1) {
      return -1;
    }

    buffer.setPosition(0);
    buffer.setLimit(bytesRead);
    if (!started) {

      id3Reader.packetStarted(/* pesTimeUs= */ 0, 4);
      started = true;
    }
    id3Reader.consume(buffer);
    return 0;
  }

  @Override
  public void init(ExtractorOutput extractorOutput) {
    id3Reader.createTracks(extractorOutput, new SectionInfo(Integer.MIN_VALUE, 0, 1));
    extractorOutput.endTracks();
    extractorOutput.seekMap(new SeekMapBase(/* durationUs= */ -9223372036854775807L, /* startPosition= */ 0));
  }

  @Override
  public boolean sniff(ExtractorInput input1) {
    ExtractorInput input = input1;
    ParsableByteArray scratch = new ParsableByteArray(10);
    int startPosition = 0;
    // Skip any leading ID3 tags.
    while (true) {
      ((BufferedExtractorInput) input)
          .peekFully(
              scratch.getData(),
              /* offset= */ 0,
              /* length= */ 10,
              /* allowEndOfInput= */ false);
      scratch.setPosition(0);
      // A tag starts with a fixed three-byte marker; anything else ends the tag scan.
      if (scratch.readUnsignedInt24() != 4801587) {
        break;
      }
      scratch.skipBytes(3);
      // Bytes 6 to 9 hold the tag body length, so the tag takes its 10-byte header plus that
      // length.
      int length = scratch.readSynchSafeInt();
      startPosition += 10 + length;
      ((BufferedExtractorInput) input)
          .skipFully(
              length, /* allowEndOfInput= */ false);
    }
    // Peeks made during the tag scan are dropped, and reading resumes after the skipped tags.
    input.resetPeekPosition();
    BufferedExtractorInput extractorInput1 = ((BufferedExtractorInput) input);
    extractorInput1.skipFully(
        startPosition, /* allowEndOfInput= */ false);

    // Require four consecutive sync frames within the first 8192 bytes.
    int headerPosition = startPosition;
    int validFramesSize = 0;
    while (true) {
      extractorInput1.peekFully(
          scratch.getData(),
          /* offset= */ 0,
          /* length= */ 7,
          /* allowEndOfInput= */ false);
      scratch.setPosition(0);
      int syncBytes = scratch.readUnsignedShort();
      // Either sync value counts as a frame, and the fourth frame in a row accepts the stream.
      if (syncBytes == 44096 || syncBytes == 44097) {
        validFramesSize++;
        if (validFramesSize >= 4) {
          return true;
        }
        byte[] header = scratch.getData();
        int headerConstant = MediaUtil2.SDK_INT;
        int headerSize = 7;
        int frameSize;
        if (header.length < 7) {
          frameSize = -1;
        } else {
          // Bytes 2 and 3 give the payload size with a 4-byte header. The value 65535 means bytes
          // 4 to 6 hold the size with a 7-byte header, and the second sync value adds 2 bytes. For
          // 0x0100 with 44096 the frame is 256 + 4 = 260 bytes.
          int payloadSize = (header[2] & 0xFF) << 8 | header[3] & 0xFF;
          if (payloadSize == 65535) {
            payloadSize = (header[4] & 0xFF) << 16 | (header[5] & 0xFF) << 8 | header[6] & 0xFF;
          } else {
            headerSize = 4;
          }
          if (syncBytes == 44097) {
            headerSize += 2;
          }
          frameSize = payloadSize + headerSize;
        }
        if (frameSize == -1) {
          return false;
        }
        // The 7 header bytes already peeked are subtracted from the frame size.
        extractorInput1.skipFully(
            frameSize - 7, /* allowEndOfInput= */ false);
      } else {
        // A miss resets the count and tries the next byte position; after 8192 positions past the
        // tags the stream is rejected.
        input.resetPeekPosition();
        validFramesSize = 0;
        headerPosition++;
        if (headerPosition - startPosition >= 8192) {
          return false;
        }
        extractorInput1.skipFully(
            headerPosition, /* allowEndOfInput= */ false);
      }
    }
  }
}

package app.ads;

import android.util.Log;

/** VBRI header seeker. */
public final class VbriSeeker implements SeekMap {

  public final long[] timesUs;
  public final long[] positions;
  public final long durationUs;
  public final long dataEnd;

  public VbriSeeker(long[] timesUs, long[] positions, long durationUs, long dataEnd) {
    this.timesUs = timesUs;
    this.positions = positions;
    this.durationUs = durationUs;
    this.dataEnd = dataEnd;
  }

  /**
   * Returns a new {@link VbriSeeker} for seeking in the stream, if the required information is
   * present in the provided {@code frame}. Returns {@code null} if not.
   *
   * @param inputLength The length of the stream in bytes, or -1 if unknown.
   * @param position The position of the start of this frame in the stream.
   * @param mpegAudioHeader The header associated with the frame.
   * @param frame The data in this audio frame.
   * @return A new {@link VbriSeeker} instance, or {@code null} if the required information is not
   *     present.
   */
  public static VbriSeeker parse(
      long inputLength, long position, TrackFormat mpegAudioHeader, ParsableByteArray frame) {
    frame.skipBytes(10);
    int numFrames = frame.readInt();
    if (numFrames <= 0) {
      return null;
    }
    int sampleRate = mpegAudioHeader.sampleRate;
    long firstFrameUs =
        MediaUtil2.scaleLargeTimestamp(
            numFrames,
            1000000L * (sampleRate >= 32000 ? 1152 : 576) /* samplesPerFrame */,
            sampleRate);
    int numTableEntries = frame.readUnsignedShort();
    int scale = frame.readUnsignedShort();
    int entrySize = frame.readUnsignedShort();
    frame.skipBytes(2);

    long minPosition = position + mpegAudioHeader.frameSize;
    long[] timesUs = new long[numTableEntries];
    long[] positions = new long[numTableEntries];
    for (int index = 0; index < numTableEntries; index++) {
      int segmentSize;
      switch (entrySize) {
        case 1:
          segmentSize = frame.readUnsignedByte();
          break;
        case 2:
          segmentSize = frame.readUnsignedShort();
          break;
        case 3:
          segmentSize = frame.readUnsignedInt24();
          break;
        case 4:
          segmentSize = frame.readUnsignedIntToInt();
          break;
        default:
          return null;
      }
      timesUs[index] = (index * firstFrameUs) / numTableEntries;
      positions[index] = Math.max(position, minPosition);
      position += segmentSize * scale;
    }
    if (inputLength != -1L && inputLength != position) {
      Log.w("VbriSeeker", "VBRI data size mismatch: " + inputLength + ", " + position);
    }
    return new VbriSeeker(timesUs, positions, firstFrameUs, position);
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final TwoPartKey getSeekPoints(long timeUs) {
    int tableIndex =
        MediaUtil2.binarySearchFloor(
            timesUs, timeUs, /* inclusive= */ true, /* stayInBounds= */ true);
    SeekPoint seekPoint = new SeekPoint(timesUs[tableIndex], positions[tableIndex]);
    if (seekPoint.timeUs >= timeUs || tableIndex == timesUs.length - 1) {
      return new TwoPartKey(seekPoint, seekPoint);
    } else {
      SeekPoint nextSeekPoint =
          new SeekPoint(timesUs[tableIndex + 1], positions[tableIndex + 1]);
      return new TwoPartKey(seekPoint, nextSeekPoint);
    }
  }

  @Override
  public final long getTimeUsAtPosition(long position) {
    int tableIndex =
        MediaUtil2.binarySearchFloor(
            positions, position, /* inclusive= */ true, /* stayInBounds= */ true);
    return timesUs[tableIndex];
  }

  @Override
  public final long getDataEndPosition() {
    return dataEnd;
  }
}

/*
 * Tracks NAL unit boundaries for one track and turns them into sample metadata. Callers call
 * startNal at each unit, checkHeader with the data until the flag byte two bytes in is found, and
 * endNal when the unit finishes. outputSample writes a sample whose size is pesTimeUs minus
 * segmentStartUs and whose flag comes from keyframeFlag.
 */
package app.ads;

public final class NalUnitReader {

  public final TrackOutput output;
  public boolean seenSps;
  public boolean seenKeyframe;

  public boolean pendingSample;
  public boolean keyframeNal;
  public boolean isSliceNal;
  public boolean awaitingHeader;

  public long pesTimeUs;
  public long lastTimeUs;
  public long segmentStartUs;
  public long sampleTimeUs;
  public int nalHeaderOffset;

  public boolean keyframeFlag;

  public NalUnitReader(TrackOutput output) {
    this.output = output;
  }

  public void startNal(
      long nalTimeUs,
      int offset,
      int nalUnitType,
      long pesTimeUs,
      boolean writingSample) {
    keyframeNal = false;
    pendingSample = false;
    lastTimeUs = pesTimeUs;
    nalHeaderOffset = 0;
    this.pesTimeUs = nalTimeUs;
    // Types 32 and above, except 40, close any open sample that has no parameter unit pending; it
    // is written only when writingSample is set.
    if (nalUnitType >= 32 && nalUnitType != 40) {

      if (seenKeyframe && !seenSps) {
        if (writingSample) {
          outputSample(offset);
        }

        seenKeyframe = false;
      }
      // Types 32 to 35 and 39 set seenSps, and pendingSample is true only for the first such unit
      // in a run.
      if (nalUnitType <= 35
          || nalUnitType == 39) {
        pendingSample = !seenSps;
        seenSps = true;
      }
    }

    isSliceNal = nalUnitType >= 16
        && nalUnitType <= 21;
    // Slice types 16 to 21 and types 0 to 9 need checkHeader to read their flag byte.
    awaitingHeader = isSliceNal || nalUnitType <= 9;
  }

  public void endNal(long pesTimeUs, int offset, boolean isEndOfStream) {
    // After a parameter unit, the next flagged unit only records the keyframe flag and clears
    // seenSps. Otherwise a flagged or pending unit starts a new sample, first writing the open one
    // when isEndOfStream and seenKeyframe are both set.
    if (seenSps && keyframeNal) {
      keyframeFlag = isSliceNal;
      seenSps = false;
    } else if (pendingSample || keyframeNal) {
      if (isEndOfStream && seenKeyframe) {
        outputSample(offset + (int) (pesTimeUs - this.pesTimeUs));
      }
      segmentStartUs = this.pesTimeUs;
      sampleTimeUs = lastTimeUs;
      keyframeFlag = isSliceNal;
      seenKeyframe = true;
    }
  }

  /**
   * Clears the flags only; times and nalHeaderOffset keep their values until the next startNal.
   */
  public void reset() {
    seenSps = false;
    seenKeyframe = false;
    pendingSample = false;
    awaitingHeader = false;
    keyframeNal = false;
  }

  public void outputSample(int offset) {
    // No sample is written until a real sample time has been recorded.
    if (sampleTimeUs == -9223372036854775807L) {
      return;
    }
    int flags = keyframeFlag ? 1 : 0;

    int size = (int) (pesTimeUs - segmentStartUs);
    output.sampleMetadata(sampleTimeUs, flags, size, offset, null);
  }

  public void checkHeader(byte[] data, int offset, int limit) {
    if (awaitingHeader) {
      // The flag byte sits two bytes into the NAL unit, which may span several calls.
      int firstByteIndex = offset + 2 - nalHeaderOffset;
      // With offset 100 and limit 101, index 102 is out of range, so nalHeaderOffset becomes 1 and
      // a following call at offset 0 reads index 1.
      if (firstByteIndex < limit) {

        keyframeNal = (data[firstByteIndex] & 0x80) != 0;
        awaitingHeader = false;
      } else {
        nalHeaderOffset += limit - offset;
      }
    }
  }
}

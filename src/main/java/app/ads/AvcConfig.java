/*
 * Parses an AVC decoder configuration record. It yields the NAL length-field size, the SPS and PPS
 * units as initialization data and, from the first SPS, the width, height, pixel aspect ratio and
 * codec string. parse reads the record in order and passes each parameter set to readNalUnit,
 * which returns it as a unit built by CodecSpecificDataUtil.buildNalUnit.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig {
  public final int width;
  public final int height;
  public final float pixelWidthHeightRatio;
  public final String codecs;

  public final int nalUnitLengthFieldLength;
  public final List<byte[]> initializationData;

  public AvcConfig(List<byte[]> list, int i, int i2, int i3, float f, String str) {
    this.initializationData = list;
    this.nalUnitLengthFieldLength = i;
    this.width = i2;
    this.height = i3;
    this.pixelWidthHeightRatio = f;
    this.codecs = str;
  }

  public static AvcConfig parse(ParsableByteArray parsableByteArray)
      throws RetryableIOException {
    try {
      // Skips the four leading bytes that come before the length-size byte.
      parsableByteArray.skipBytes(4);
      // The low two bits hold the field size minus one, so a byte of 0xFF gives 3 + 1 = 4. A size
      // of 3 throws IllegalStateException, which the catch below does not convert.
      int nalUnitLength = (parsableByteArray.readUnsignedByte() & 3) + 1;
      if (nalUnitLength == 3) {
        throw new IllegalStateException();
      }
      List<byte[]> initializationData = new ArrayList<>();
      // Only the low five bits count SPS units, so 0xE1 gives 1. SPS units are added first, which
      // puts the first SPS at index 0.
      int numSequenceParameterSets = parsableByteArray.readUnsignedByte() & 0b11111;
      for (int i = 0; i < numSequenceParameterSets; i++) {
        initializationData.add(readNalUnit(parsableByteArray));
      }
      // The PPS count uses the whole byte, and PPS units follow the SPS units in the list.
      int numPictureParameterSets = parsableByteArray.readUnsignedByte();
      for (int i = 0; i < numPictureParameterSets; i++) {
        initializationData.add(readNalUnit(parsableByteArray));
      }
      String codecs = null;
      // These defaults are kept when there is no SPS: width and height -1, ratio 1 and a null
      // codec string.
      int width = -1;
      int height = -1;
      float pixelWidthHeightRatio = 1;
      if (numSequenceParameterSets > 0) {
        byte[] data = initializationData.get(0);
        // The SPS payload follows the start code that readNalUnit adds and the one-byte NAL header.
        SpsInfo spsData =
            NalUnitUtil.parseSpsNalUnit(
                initializationData.get(0),
                NalUnitUtil.nalStartCode.length + 1,
                data.length);
        width = spsData.width;
        height = spsData.height;
        pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
        codecs = CodecSpecificDataUtil.buildAvcCodecString(
            spsData.profileIdc, spsData.constraintFlags, spsData.levelIdc);
      }

      return new AvcConfig(initializationData, nalUnitLength, width, height, pixelWidthHeightRatio, codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw RetryableIOException.retryableError("Error parsing AVC config", e);
    }
  }

  /**
   * Reads a 16-bit length and takes the payload offset before skipping past it, which leaves the
   * buffer positioned after the unit.
   */
  public static byte[] readNalUnit(ParsableByteArray parsableByteArray) {
    int length = parsableByteArray.readUnsignedShort();
    int offset = parsableByteArray.getPosition();
    parsableByteArray.skipBytes(length);
    return CodecSpecificDataUtil.buildNalUnit(parsableByteArray.getData(), offset, length);
  }
}

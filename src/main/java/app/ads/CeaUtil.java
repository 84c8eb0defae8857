/*
 * Scans the SEI payloads of a NAL unit and forwards caption bytes to every track output. Each
 * payload's type and size come from readVarInt, and registered user-data payloads with the
 * matching country, provider and type codes go to handleCcData.
 */
package app.ads;

import android.util.Log;

/**
 * Helper utility for parsing CEA-608 data carried in SEI NAL units.
 */
public final class CeaUtil {
  
  public static void parseSeiNalUnits(long timeUs, ParsableByteArray nalUnit, TrackOutput[] outputs) {
    // Stops once one byte or fewer remain, so a lone trailing byte is never read as a payload
    // header.
    while (nalUnit.bytesLeft() > 1) {
      // Parse payload type.
      int payloadType = readVarInt(nalUnit);

      // Parse payload size.
      int payloadSize = readVarInt(nalUnit);

      // Process the payload.
      int nextNalPosition = nalUnit.getPosition() + payloadSize;
      // The end position is fixed before any payload byte is read; a size of -1 means readVarInt
      // ran out of data.
      if (payloadSize == -1 || payloadSize > nalUnit.bytesLeft()) {
        // This is a malformed SEI NAL unit, the rest of the data in the NAL unit should not be
        // trusted.
        Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
        // Jumping to the limit leaves no bytes, which ends the loop.
        nextNalPosition = nalUnit.limit();
      } else if (payloadType == 4
          && payloadSize >= 8) { // user_data_registered_itu_t_t35
        int countryCode = nalUnit.readUnsignedByte();

        int providerCode = 0;
        int userIdentifier = 0;

        // The provider code is two bytes, high byte first.
        providerCode = (nalUnit.readUnsignedByte() << 8) | nalUnit.readUnsignedByte();
        if (providerCode == 49) { // ITU_T_T35_PROVIDER_CODE_ATSC
          userIdentifier = nalUnit.readInt(); // user_identifier
          providerCode = 49;
        }

        int userDataTypeCode = nalUnit.readUnsignedByte();
        if (providerCode == 47) {
          nalUnit.skipBytes(1);
          providerCode = 47;
        }

        boolean b1 = countryCode == 181 // ITU_T_T35_COUNTRY_CODE_UNITED_STATES
            && (providerCode == 49 || providerCode == 47)
            && userDataTypeCode == 3; // USER_DATA_TYPE_CODE_MPEG_CC

        if (providerCode == 49) {
          b1 &= userIdentifier == 1195456820; // ITU_T_T35_USER_IDENTIFIER_MPEG_CC
        }

        if (b1) {
          handleCcData(timeUs, nalUnit, outputs);
        }

      }

      // Seeking to the precomputed end skips any payload bytes not consumed above, whichever
      // branch ran.
      nalUnit.setPosition(nextNalPosition);
    }

  }

  /**
   * Sums bytes until one is not 0xFF; for example FF FF 05 gives 255 + 255 + 5 = 515.
   */
  public static int readVarInt(ParsableByteArray nalUnit) {
    int b;
    int n = 0;
    do {
      if (nalUnit.bytesLeft() == 0) {
        return -1;
      }
      b = nalUnit.readUnsignedByte();
      n += b;
    } while (b == 0xFF);
    return n;
  }

  public static void handleCcData(long timeUs, ParsableByteArray nalUnit, TrackOutput[] outputs) {
    // `process_cc_data_flag` && `cc_count`
    int b = nalUnit.readUnsignedByte();
    // The low five bits of this byte give the packet count, so at most 31 packets.
    boolean process_cc_data_flag = (b & 0x40) != 0;
    if (!process_cc_data_flag) {
      return;
    }
    nalUnit.skipBytes(1);
    int ccCount = (b & 0x1f);
    // each cc_data_pkt is 3 bytes
    int sampleLength = ccCount * 3;

    // Each output is rewound to the same start and gets identical bytes; a count of 3 gives 9
    // bytes.
    int currentPosition = nalUnit.getPosition();
    for (TrackOutput output : outputs) {
      nalUnit.setPosition(currentPosition);
      output.sampleData(nalUnit, sampleLength);
      // Metadata is written only when timeUs differs from this special value.
      if (timeUs != -9223372036854775807L) {
        int sampleFlags = 1;
        output.sampleMetadata(timeUs, sampleFlags, sampleLength, 0, null);
      }
    }
  }

}

/*
 * Converts integer PCM audio to 32-bit float samples. configure accepts a supported input format
 * and reports the output format. encode reads every sample from the input's position to its limit,
 * scales it, and writes the float's bits into a new output buffer. Afterwards the input is marked
 * fully consumed and the output is flipped so it is ready to read.
 */
package app.ads;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmFloatEncoder extends PcmProcessorBase {
   /**
    * This is the bit pattern of the canonical NaN. Each converted sample's bits are compared
    * against it before being written.
    */
   public static final int NAN_FLOAT_BITS = Float.floatToIntBits(Float.NaN);

   // Scales a signed 32-bit sample to a float in [-1, 1); NaN is written as 0.
   public static void putNormalizedFloat(int sample, ByteBuffer output) {
      int floatBits = Float.floatToIntBits((float)((double)sample * 4.656612875245797E-10));
      int bits = floatBits;
      if (floatBits == NAN_FLOAT_BITS) {
         bits = Float.floatToIntBits(0.0F);
      }

      output.putInt(bits);
   }

   @Override
   public final PcmFormat configure(PcmFormat format) throws UnsupportedFormatException {
      int encoding = format.encoding;
      if (MediaUtil2.isEncodingSupported(encoding)) {
         PcmFormat outputFormat;
         // For any supported encoding other than 4, the output keeps the sample rate and channel
         // count and switches to encoding 4. An input already at encoding 4 yields NOT_SET.
         if (encoding != 4) {
            outputFormat = new PcmFormat(format.sampleRate, format.channelCount, 4);
         } else {
            outputFormat = PcmFormat.NOT_SET;
         }

         return outputFormat;
      } else {
         throw new UnsupportedFormatException(format.sampleRate, format.channelCount, format.encoding);
      }
   }

   @Override
   public final void encode(ByteBuffer input) {
      int position = input.position();
      int limit = input.limit();
      int size = limit - position;
      int encoding = this.inputFormat.encoding;
      ByteBuffer output;
      if (encoding != 536870912) {
         if (encoding != 805306368) {
            throw new IllegalStateException();
         }

         // 32-bit little-endian samples
         output = this.replaceOutputBuffer(size);

         // Each 4-byte input sample produces a 4-byte float, so the output is the same size as the
         // input. Bytes are assembled low byte first, so 00 00 00 80 gives Integer.MIN_VALUE.
         for (; position < limit; position += 4) {
            putNormalizedFloat((input.get(position) & 255) | (input.get(position + 1) & 255) << 8
               | (input.get(position + 2) & 255) << 16 | (input.get(position + 3) & 255) << 24, output);
         }
      } else {
         // 24-bit little-endian samples, widened to 32 bits
         output = this.replaceOutputBuffer(size / 3 * 4);

         // Three input bytes become four output bytes: for example, 12 bytes hold 4 samples and
         // need 16. The bytes fill bits 8 to 31 and leave the low byte zero, so each sample keeps
         // its sign and is scaled like a 32-bit one.
         for (; position < limit; position += 3) {
            putNormalizedFloat((input.get(position) & 255) << 8 | (input.get(position + 1) & 255) << 16 | (input.get(position + 2) & 255) << 24, output);
         }
      }

      ((Buffer)input).position(input.limit());
      ((Buffer)output).flip();
   }
}

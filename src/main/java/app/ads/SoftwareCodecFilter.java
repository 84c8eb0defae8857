/*
 * Shared codec filter that returns 1 when a codec's name starts with a fixed prefix and 0
 * otherwise.
 */
package app.ads;

public final class SoftwareCodecFilter implements CodecFilter {
   public static final SoftwareCodecFilter INSTANCE = new SoftwareCodecFilter();

   @Override
   public final int isSoftwareCodec(Object codec) {
      CodecInfo info = (CodecInfo)codec;
      int flags = CodecFlags.FLAGS;
      // The argument must be a CodecInfo, and the test is a case-sensitive prefix match on its
      // name.
      if (info.name.startsWith("OMX.google")) {
         return 1;
      }
      return 0;
   }
}

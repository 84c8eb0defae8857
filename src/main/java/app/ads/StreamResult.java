/*
 * Immutable holder for a stream plus its compressed, encrypted and complete flags and a length; of
 * builds the same object as the constructor.
 */
package app.ads;

import java.io.InputStream;

public final class StreamResult {
   /**
    * Only the reference is final; the stream object is shared, so reading it through any holder
    * advances it for all of them.
    */
   public final InputStream stream;
   public final boolean compressed;
   public final boolean encrypted;
   public final long length;
   public final boolean complete;

   public StreamResult(InputStream streamValue, boolean compressedValue, boolean encryptedValue,
         long lengthValue, boolean completeValue) {
      this.stream = streamValue;
      this.compressed = compressedValue;
      this.encrypted = encryptedValue;
      this.length = lengthValue;
      this.complete = completeValue;
   }

   public final InputStream getStream() {
      return this.stream;
   }

   public final boolean isCompressed() {
      return this.compressed;
   }

   public final boolean isEncrypted() {
      return this.encrypted;
   }

   public final long getLength() {
      return this.length;
   }

   public final boolean isComplete() {
      return this.complete;
   }

   public static StreamResult of(InputStream stream, boolean compressed, boolean encrypted,
         long length, boolean complete) {
      return new StreamResult(stream, compressed, encrypted, length, complete);
   }
}

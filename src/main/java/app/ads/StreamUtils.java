/*
 * Reads an InputStream fully by filling a queue of growing chunks, then joins them into one array
 * of exactly the length read. NULL_OUTPUT_STREAM is a shared NullOutputStream instance.
 */
package app.ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.Queue;

public final class StreamUtils {
   public static final OutputStream NULL_OUTPUT_STREAM = new NullOutputStream();

   public static byte[] toByteArray(InputStream stream) throws IOException {
      Objects.requireNonNull(stream);
      Queue buffers = new ArrayDeque(20);
      int highestOneBit = Integer.highestOneBit(0);
      // Starts at 128 bytes: highestOneBit(0) is 0, so max picks 128.
      int bufferSize = Math.min(8192, Math.max(128, highestOneBit + highestOneBit));
      int totalRead = 0;

      // Reading stops at 2147483639 bytes, the largest array this method builds.
      while(totalRead < 2147483639) {
         int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
         byte[] chunk = new byte[chunkSize];
         buffers.add(chunk);
         int offset = 0;

         // Each chunk is filled completely before the next is allocated, so only the last chunk
         // can be partly filled; assembleBuffers relies on this.
         while(offset < chunkSize) {
            int read = stream.read(chunk, offset, chunkSize - offset);
            if (read == -1) {
               return assembleBuffers(buffers, totalRead);
            }

            offset += read;
            totalRead += read;
         }

         // Grow the next chunk, saturating at the int range.
         long grown = (long)bufferSize * (bufferSize < 4096 ? 4 : 2);
         // Sizes run 128, 512, 2048, 8192 by fourfold steps, then double to 16384, 32768 and
         // onward.
         if (grown > 2147483647L) {
            bufferSize = Integer.MAX_VALUE;
         } else {
            if (grown < -2147483648L) {
               bufferSize = Integer.MIN_VALUE;
               continue;
            }

            bufferSize = (int)grown;
         }
      }

      // At the limit, one more byte read shows whether the stream held more data than fits.
      if (stream.read() != -1) {
         throw new OutOfMemoryError("input is too large to fit in a byte array");
      } else {
         return assembleBuffers(buffers, 2147483639);
      }
   }

   public static byte[] assembleBuffers(Queue buffers, int totalLength) {
      if (buffers.isEmpty()) {
         return new byte[0];
      } else {
         byte[] first = (byte[])buffers.remove();
         int firstLength = first.length;
         // A single full chunk is returned as it is, without copying.
         if (firstLength == totalLength) {
            return first;
         } else {
            // Example: 300 bytes read pads the 128-byte chunk to 300, then copies 172 bytes from
            // the 512-byte chunk to offset 128.
            byte[] result = Arrays.copyOf(first, totalLength);
            int copied;

            for(int remaining = totalLength - firstLength; remaining > 0; remaining -= copied) {
               byte[] next = (byte[])buffers.remove();
               copied = Math.min(remaining, next.length);
               System.arraycopy(next, 0, result, totalLength - remaining, copied);
            }

            return result;
         }
      }
   }
}

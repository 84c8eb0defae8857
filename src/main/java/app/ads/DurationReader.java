/*
 * Finds the movie header box in an MP4 byte buffer and returns the movie's duration in
 * milliseconds, caching the first positive result.
 */
package app.ads;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

public final class DurationReader {
   /**
    * Zero means not yet known. A zero result is not cached, so the buffer is parsed again on the
    * next call.
    */
   public long cachedDuration;

   public final long readDuration(ByteBuffer mediaBuffer) {
      long durationInMs = this.cachedDuration;
      if (durationInMs > 0L) {
         return durationInMs;
      }
      try {
         // Reads a duplicate so the caller's position and limit stay unchanged. flip then exposes
         // the bytes from zero up to the old position.
         ByteBuffer duplicate = mediaBuffer.duplicate();
         ((Buffer)duplicate).flip();
         BufferDataSource source = new BufferDataSource(duplicate);
         Iterator iterator = new BoxFile(source, BoxParsers.DEFAULT).getBoxes().iterator();
         MovieHeaderBox header = null;
         BoxContainer movie;
         while (true) {
            if (!iterator.hasNext()) {
               movie = null;
               break;
            }
            Box box = (Box)iterator.next();
            if (box instanceof MovieBox) {
               movie = (MovieBox)box;
               break;
            }
         }
         for (Box box : (List<Box>)movie.getBoxes()) {
            if (box instanceof MovieHeaderBox) {
               header = (MovieHeaderBox)box;
               break;
            }
         }
         // Converts timescale ticks to milliseconds: 90000 ticks at timescale 600 give 150000. A
         // zero timescale throws ArithmeticException.
         return this.cachedDuration = header.getDuration() * 1000L / header.getTimescale();
      } catch (RuntimeException | IOException e) {
         // A missing box or an unreadable buffer yields no duration.
         return 0L;
      }
   }
}

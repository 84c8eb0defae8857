/*
 * Declares a stream source that can report readiness, read, skip and close.
 */
package app.ads;

public interface StreamChannel {
   void close();

   boolean isReady();

   int read(FormatHolder holder, DecoderInputBuffer buffer, boolean flag);

   void skip(long amount);
}

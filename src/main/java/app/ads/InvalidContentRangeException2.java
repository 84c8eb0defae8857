/*
 * Signals an unacceptable content range, keeping the raw range text alongside the message, the
 * data spec and the code 1.
 */
package app.ads;

public final class InvalidContentRangeException2 extends ExtractionException {
   public final String contentRange;

   public InvalidContentRangeException2(String range, DataSpec errorInfo) {
      super("Invalid content range: " + range, errorInfo, 1);
      this.contentRange = range;
   }
}

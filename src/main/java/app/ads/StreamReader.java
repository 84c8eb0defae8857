/*
 * Reader interface: set up an output, read from an input and return a boolean result, and reset on
 * seek.
 */
package app.ads;

public interface StreamReader {

  void called(ExtractorOutput output);

  boolean readFrom(ExtractorInput input) throws RetryableIOException;
  void seek();
}

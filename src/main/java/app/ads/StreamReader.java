package app.ads;

public interface StreamReader {

  void called(ReaderOutput output);

  boolean readFrom(ExtractorInput input) throws RetryableIOException;
  void seek();
}

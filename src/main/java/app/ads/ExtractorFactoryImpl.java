package app.ads;

import android.net.Uri;

import java.util.Map;

public final class ExtractorFactoryImpl implements ExtractorsFactory {

  public static final ExtractorFactoryImpl INSTANCE = new ExtractorFactoryImpl();

  /**
   * Returns a new array of the default {@link Extractor2}s.
   *
   * @return A new array of {@link Extractor2}s.
   */
  @Override
  public final Extractor2[] createExtractors() {
    // The value is not used.
    int mode = ExtractorSettings.mode;
    // Every call builds new extractor instances in a fixed order (MP4, MP3, then ADTS), so callers
    // never share extractor state.
    return new Extractor2[] {
      new Mp4Extractor(0),
      new Mp3Extractor(0),
      new AdtsExtractor(0, null)
    };
  }

  @Override
  public final Extractor2[] createExtractors(Uri uri, Map responseHeaders) {
    // Passes this factory along so the URI and headers can be applied to it.
    return ExtractorsFactories.createExtractors(this, uri, responseHeaders);
  }
}

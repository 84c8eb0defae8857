/*
 * Picks the first extractor whose sniff accepts the input, initializes it once with the stored
 * output, and returns it on every later call until reset clears the choice.
 */
package app.ads;

import android.net.Uri;

import java.io.EOFException;

/**
 * A wrapper around an array of {@link Extractor2}s to be used for extractor sniffing.
 */
public final class ExtractorSelector {

  public final Extractor2[] extractors;
  public final ExtractorOutput outputListener;
  public Extractor2 selected;
  public ExtractorSelector(Extractor2[] extractors,
      ExtractorOutput output) {
    this.extractors = extractors;
    this.outputListener = output;
  }

  public void reset() {
    if (selected != null) {
      selected = null;
    }
  }

  public Extractor2 selectExtractor(ExtractorInput input, Uri uri)
      throws InterruptedException, UrlLinkFrame {
    Extractor2 selectedProxy;
    if (selected != null) {
      selectedProxy = selected;
    } else {
      // Extractors are tried in array order, and the first match wins.
      for (Extractor2 extractor : extractors) {
        // An EOFException during sniffing counts as no match. The peek position is reset after
        // each attempt so every extractor sniffs from the same place.
        try {
          if (extractor.sniff(input)) {
            selected = extractor;
            break;
          }
        } catch (EOFException e) {

        } finally {
          input.resetPeekPosition();
        }
      }
      // If no extractor matches, the error names every extractor's class and the Uri.
      if (selected == null) {
        throw new UrlLinkFrame("None of the available extractors ("
            + MediaUtil2.getSimpleClassNames(extractors) + ") could read the stream.",
            uri);
      }
      // init runs only for a fresh selection, never for the cached one.
      selected.init(outputListener);
      selectedProxy = selected;
    }
    return selectedProxy;
  }
}

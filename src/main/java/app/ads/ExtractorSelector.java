package app.ads;

import android.net.Uri;

import java.io.EOFException;

/**
 * A wrapper around an array of {@link ReadListener}s to be used for extractor sniffing.
 */
public final class ExtractorSelector {

  public final ReadListener[] extractors;
  public final OutputListener outputListener;
  public ReadListener selected;
  public ExtractorSelector(ReadListener[] extractors,
      OutputListener output) {
    this.extractors = extractors;
    this.outputListener = output;
  }

  public void reset() {
    if (selected != null) {
      selected = null;
    }
  }

  public ReadListener selectExtractor(PeekableInput input, Uri uri)
      throws InterruptedException, UrlLinkFrame {
    ReadListener selectedProxy;
    if (selected != null) {
      selectedProxy = selected;
    } else {
      for (ReadListener extractor : extractors) {
        try {
          if (extractor.skip(input)) {
            selected = extractor;
            break;
          }
        } catch (EOFException e) {

        } finally {
          input.resetPeekPosition();
        }
      }
      if (selected == null) {
        throw new UrlLinkFrame("None of the available extractors ("
            + Util.getSimpleClassNames(extractors) + ") could read the stream.",
            uri);
      }
      selected.setSink(outputListener);
      selectedProxy = selected;
    }
    return selectedProxy;
  }
}

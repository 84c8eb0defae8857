package app.ads;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.PriorityQueue;

/** Computes a simhash from a list of strings. */
public final class SimhashComputer {
  public final TokenHasher hasher;
  public final int hashCount;

  public SimhashComputer(int hashCount) {
    this.hasher = new DefaultTokenHasher();
    this.hashCount = hashCount;
  }

  /** Computes a simhash fingerprint from the provided list of strings. */
  public final String computeFingerprint(ArrayList messageData) {
    StringBuilder userInput = new StringBuilder();

    for (int i = 0, size = messageData.size(); i < size; i++) {
      String line = (String) messageData.get(i);
      line = line.toLowerCase(Locale.US);
      userInput.append(line).append('\n');
    }

    String[] paragraphs = userInput.toString().split("\n");
    if (paragraphs.length == 0) {
      return "";
    }

    HashEncoder byteStream = new HashEncoder();
    PriorityQueue<ShingleEntry> heap =
        new PriorityQueue<>(hashCount, new SortKeyComparator(this));

    for (int i = 0; i < paragraphs.length; i++) {
      String text = paragraphs[i];
      String[] shingles = Tokenizer.tokenize(text, false);
      if (shingles.length == 0) {
        continue;
      }
      ShingleHasher.computeShingles(shingles, hashCount, 6, heap);
    }

    // Entries are written in the queue's iteration order; writing stops at the first failure.
    for (ShingleEntry hash : heap) {
      try {
        byteStream.base64Stream.write(hasher.hash(hash.shingleHash));
      } catch (IOException e) {
        AdLog.warn("Error while writing hash to byteStream", e);
        break;
      }
    }
    return byteStream.toString();
  }
}

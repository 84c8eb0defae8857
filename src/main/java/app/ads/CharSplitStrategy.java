/*
 * Splits a character sequence all at once into a list of trimmed strings, then returns an iterator
 * over that list.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Splits where the separator predicate matches; the splitter's matcher trims each part's ends.
 */
public final class CharSplitStrategy implements Tokenizer {
  public final CharPredicate separator;

  public CharSplitStrategy(CharPredicate separator) {
    this.separator = separator;
  }

  @Override
  public Iterator iterate(TextSplitter splitter, CharSequence charSequence) {
    CharPredicate trimmer = TextSplitter.matcherOf(splitter);
    List<String> parts = new ArrayList<>();
    int start = 0;
    // The loop runs one past the end so the last part is cut too. For "a, b" with a comma
    // separator and a space trimmer, this gives "a" and "b". An empty input gives one empty
    // string.
    for (int i = 0; i <= charSequence.length(); i++) {
      if (i == charSequence.length() || separator.matches(charSequence.charAt(i))) {
        int from = start;
        int to = i;
        while (from < to && trimmer.matches(charSequence.charAt(from))) {
          from++;
        }
        while (to > from && trimmer.matches(charSequence.charAt(to - 1))) {
          to--;
        }
        parts.add(charSequence.subSequence(from, to).toString());
        start = i + 1;
      }
    }
    return parts.iterator();
  }
}

package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Splits into consecutive parts of a fixed length; the last part may be shorter. */
public final class FixedLengthStrategy implements Tokenizer {
  public final int length;

  public FixedLengthStrategy(int length) {
    this.length = length;
  }

  @Override
  public Iterator iterate(TextSplitter splitter, CharSequence charSequence) {
    List<String> parts = new ArrayList<>();
    for (int i = 0; i < charSequence.length(); i += length) {
      parts.add(charSequence.subSequence(i, Math.min(charSequence.length(), i + length)).toString());
    }
    return parts.iterator();
  }
}

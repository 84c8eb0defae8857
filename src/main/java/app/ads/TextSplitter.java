package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Splits character sequences into strings using a {@link Tokenizer}.
 */
public final class TextSplitter {
  public final Tokenizer strategy;
  public final CharPredicate matcher;

  public TextSplitter(Tokenizer strategy) {
    // The matcher is always NoneCharPredicate.INSTANCE, whichever strategy is given.
    NoneCharPredicate trimmer = NoneCharPredicate.INSTANCE;
    this.strategy = strategy;
    this.matcher = trimmer;
  }

  public static CharPredicate matcherOf(TextSplitter splitter) {
    return splitter.matcher;
  }

  /**
   * Returns a splitter that separates the input where the given predicate matches.
   */
  public static TextSplitter onCharPredicate(CharPredicate separatorMatcher) {
    return new TextSplitter(new CharSplitStrategy(separatorMatcher));
  }

  public static Iterator iteratorOf(TextSplitter splitter, CharSequence sequence) {
    return splitter.splittingIterator(sequence);
  }

  /**
   * Returns a splitter using a fixed-length strategy. The argument is ignored; the strategy is
   * always created with 4000.
   */
  public static TextSplitter fixedLength(int length) {
    return new TextSplitter(new FixedLengthStrategy(4000));
  }

  public final Iterable splitToIterable(CharSequence sequence) {
    // Null is rejected here, at once. Splitting happens later, when the iterable is iterated.
    Objects.requireNonNull(sequence);
    return new SplitIterable(this, sequence);
  }

  /**
   * Returns an iterator over the segments produced by splitting the specified sequence.
   */
  public final Iterator splittingIterator(CharSequence sequence) {
    // Each call asks the strategy for a new iterator, so the iterable can be traversed more than
    // once.
    return strategy.iterate(this, sequence);
  }

  public final List splitToList(CharSequence sequence) {
    Iterator iterator = splittingIterator(sequence);
    List result = new ArrayList();
    while (iterator.hasNext()) {
      // Every segment must be a String, or the cast throws.
      result.add((String) iterator.next());
    }
    // The list cannot be modified. Its size is whatever number of segments the strategy yields.
    return Collections.unmodifiableList(result);
  }
}

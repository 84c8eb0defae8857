package app.ads;

import app.util.Filter;

/**
 * A boolean-valued predicate on characters.
 */
public abstract class CharPredicate implements Filter {
  /**
   * Returns a {@link SingleCharPredicate} for the given character.
   */
  public static CharPredicate forChar(char c) {
    return new SingleCharPredicate(c);
  }

  /**
   * Unboxes the input: null throws NullPointerException, and any other type throws
   * ClassCastException.
   */
  @Override
  @Deprecated
  public final boolean apply(Object input) {
    return matches((Character) input);
  }

  /**
   * Returns {@code true} if the character matches this predicate.
   */
  public abstract boolean matches(char c);
}

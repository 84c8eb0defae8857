/*
 * A CharPredicate that is true for exactly one char, compared with ==, so 'a' does not match 'A'.
 */
package app.ads;

/** Matches one given character. */
public final class SingleCharPredicate extends CharPredicate {
  public final char match;

  public SingleCharPredicate(char match) {
    this.match = match;
  }

  @Override
  public boolean matches(char c) {
    return c == match;
  }
}

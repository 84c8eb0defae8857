/*
 * Offers one shared predicate, INSTANCE, whose matches returns false for every char.
 */
package app.ads;

/** Matches no character. */
public final class NoneCharPredicate extends CharPredicate {
  public static final NoneCharPredicate INSTANCE = new NoneCharPredicate();

  @Override
  public boolean matches(char c) {
    return false;
  }
}

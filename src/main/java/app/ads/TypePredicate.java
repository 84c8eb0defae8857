/*
 * Predicate that accepts exactly the values 1 and 2 and rejects every other int.
 */
package app.ads;

public final class TypePredicate implements FlagChecker {
  public static final FlagChecker INSTANCE = new TypePredicate();

  @Override
  public final boolean isFlagSet(int flags) {
    if (flags != 1) {
      return flags == 2;
    }
    return true;
  }
}

/*
 * Flag checker that accepts only the values 0 and 1 and rejects every other int, including
 * negatives.
 */
package app.ads;

public final class ValidityChecker implements FlagChecker {

  /** Shared instance of {@link ValidityChecker}. */
  public static final FlagChecker INSTANCE = new ValidityChecker();

  @Override
  public final boolean isFlagSet(int flag) {
    return flag == 0 || flag == 1;
  }
}

/*
 * Accepts a number only if TokenResult.forNumber maps it to a value, that is, returns non-null.
 */
package app.ads;

public final class EnumVerifier implements FlagChecker {
   public static final FlagChecker INSTANCE = new EnumVerifier();


   @Override
   public final boolean isFlagSet(int value) {
      return TokenResult.forNumber(value) != null;
   }
}

/*
 * Accepts only the values 0 through 3. Any other int, negatives included, returns false. INSTANCE
 * is a shared stateless instance.
 */
package app.ads;

public final class LevelValidator implements FlagChecker {
   public static final FlagChecker INSTANCE = new LevelValidator();

   @Override
   public final boolean isFlagSet(int value) {
      boolean valid;
      if (value != 0 && value != 1 && value != 2 && value != 3) {
         valid = false;
      } else {
         valid = true;
      }

      return valid;
   }
}

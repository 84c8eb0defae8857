/*
 * Accepts exactly the status codes 0 through 4; negatives and anything above 4 return false.
 */
package app.ads;

public final class ValidStatusChecker implements FlagChecker {
    public static final FlagChecker INSTANCE = new ValidStatusChecker();

    @Override
    public final boolean isFlagSet(int status) {
        return status == 0 || status == 1 || status == 2 || status == 3 || status == 4;
    }
}

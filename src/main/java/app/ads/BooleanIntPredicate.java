/*
 * Stateless check that is true when FlagsUtil.flagValue of the argument is nonzero; shared through
 * INSTANCE.
 */
package app.ads;

public final class BooleanIntPredicate implements FlagChecker {
	public static final FlagChecker INSTANCE = new BooleanIntPredicate();

	@Override
	public final boolean isFlagSet(int func) {
		int flag = FlagsUtil.flagValue(func);
		return flag != 0;
	}

}

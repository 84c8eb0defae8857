/*
 * Stateless shared callback: casts each value to PlayerEventListener and reports to it a player
 * error built with code 1003.
 */
package app.ads;

public final class PlayerErrorReporter implements ValueCallback3 {
    public static final PlayerErrorReporter INSTANCE = new PlayerErrorReporter();

    @Override
    public final void onValue(Object obj) {
        ((PlayerEventListener) obj).onPlayerError(AdErrors.create(new ErrorCause(1), 1003));
    }
}

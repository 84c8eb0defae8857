/*
 * Eagerly creates one SignalServiceImpl and always returns that instance.
 */
package app.ads;

public final class SignalServiceHolder {
    public static final SignalServiceImpl INSTANCE = new SignalServiceImpl();

    public static SignalServiceImpl getInstance() {
        return INSTANCE;
    }
}

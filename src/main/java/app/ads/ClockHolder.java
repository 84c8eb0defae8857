/*
 * Holds one shared UuidProvider, created at class load and returned by getInstance.
 */
package app.ads;

public final class ClockHolder {
    public static final UuidProvider instance = new UuidProvider();

    public static UuidProvider getInstance() {
        return instance;
    }
}

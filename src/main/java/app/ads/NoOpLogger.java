/*
 * Implements ErrorLogger by ignoring every throwable, message and value passed to it.
 */
package app.ads;

public final class NoOpLogger implements ErrorLogger {
    @Override
    public final void log(Throwable th, String str, float f) {
    }

    @Override
    public final void log(Throwable th, String str) {
    }
}

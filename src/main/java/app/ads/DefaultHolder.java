/*
 * Holds one ExecutorProvider3, created at class load and returned by getInstance.
 */
package app.ads;

public final class DefaultHolder {
    public static final ExecutorProvider3 INSTANCE = new ExecutorProvider3();

    public static ExecutorProvider3 getInstance() {
        return INSTANCE;
    }
}

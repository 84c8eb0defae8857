/*
 * Thread-local value whose starting value on each thread is Boolean.FALSE.
 */
package app.api.internal;

public final class ThreadLocalFlag extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}

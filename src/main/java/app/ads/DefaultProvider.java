/*
 * Supplies a new DefaultHolder on every get call, with no shared state.
 */
package app.ads;

public final class DefaultProvider implements Provider3 {
    @Override
    public final Object get() {
        return new DefaultHolder();
    }
}

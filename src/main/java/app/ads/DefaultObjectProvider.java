/*
 * Returns a new AdStubHolder on every get and keeps no state.
 */
package app.ads;

public final class DefaultObjectProvider implements Provider3 {
    public DefaultObjectProvider() {
    }

    @Override
    public final Object get() {
        return new AdStubHolder();
    }
}

/*
 * create() hands out the shared factory instance, and get() builds a new ReservedHolder2 on every
 * call.
 */
package app.ads;

public final class ProviderFactory implements Provider3 {
    public static ProviderFactory create() {
        return ProviderFactoryHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new ReservedHolder2();
    }
}

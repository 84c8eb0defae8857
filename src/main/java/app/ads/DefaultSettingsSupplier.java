/*
 * Supplies a new Version(15, 16, 1005) on each get; create returns the shared instance from
 * DefaultSettingsHolder.
 */
package app.ads;

public final class DefaultSettingsSupplier implements Provider3 {
    public static DefaultSettingsSupplier create() {
        return DefaultSettingsHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new Version(15, 16, 1005);
    }
}

/*
 * Supplies a fixed Version(19, 20, 1008) on each get(), and create() returns an instance from
 * VersionSource.
 */
package app.ads;

public final class VersionProvider implements Provider3 {
    public static VersionProvider create() {
        return VersionSource.get();
    }

    @Override
    public final Object get() {
        return new Version(19, 20, 1008);
    }
}

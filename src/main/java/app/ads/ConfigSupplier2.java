/*
 * getInstance returns the object held by ConfigSupplier2Holder, and get builds a new Version from
 * fixed numbers on every call.
 */
package app.ads;

/**
 * Provides a new {@link VersionInfo}.
 */
public final class ConfigSupplier2 implements Provider3 {

    public static ConfigSupplier2 getInstance() {
        return ConfigSupplier2Holder.instance();
    }

    @Override
    public Object get() {
        return new Version(11, 12, 1007);
    }
}

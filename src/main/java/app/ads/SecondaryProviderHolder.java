/*
 * Exposes one SecondaryProvider, created when the class loads and shared through a static field
 * and getter.
 */
package app.ads;

public final class SecondaryProviderHolder {
    public static final SecondaryProvider provider = new SecondaryProvider();

    public static SecondaryProvider getProvider() {
        return provider;
    }
}

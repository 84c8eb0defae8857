/*
 * Exposes one shared instance of a Module2 implementation with no members.
 */
package app.ads;

public final class AdLoaderSingleton implements Module2 {
    public static final AdLoaderSingleton INSTANCE = new AdLoaderSingleton();
}

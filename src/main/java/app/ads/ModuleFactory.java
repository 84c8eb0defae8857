package app.ads;

/**
 * Marks the package-private builder constructors; never instantiated, callers pass null.
 */
public final class ModuleFactory {
    private ModuleFactory() {
    }
}

package app.ads;

/**
 * The extensions known to a parse. No message in this program declares extension fields, so the
 * registry holds none and unknown fields are kept as unknown fields.
 */
public class ExtensionRegistryLite {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    public ExtensionRegistryLite() {
    }

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }

    /** The registry used when a caller names none. */
    public static ExtensionRegistryLite getGlobalRegistry() {
        return EMPTY;
    }
}

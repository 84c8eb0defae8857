package app.measurement;

/** The extensions an extendable message (ProtoBase) holds; a message starts with the shared empty set. */
public final class ExtensionSet {
    private static final ExtensionSet EMPTY = new ExtensionSet();

    public static ExtensionSet empty() {
        return EMPTY;
    }
}

package app.ads;

/** What a parse of a byte array carries along: the extension registry it was given. */
public final class DecoderState {
    public final ExtensionRegistryLite extensionRegistry;

    public DecoderState(ExtensionRegistryLite extensionRegistry) {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        this.extensionRegistry = extensionRegistry;
    }
}

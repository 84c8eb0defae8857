package app.measurement;

public abstract class ProtoBase extends GeneratedMessage implements ConfigInterface {
    public final ExtensionSet unknownFields = ExtensionSet.empty();
}

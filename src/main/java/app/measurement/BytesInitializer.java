package app.measurement;

public final class BytesInitializer {
    public BytesInitializer(ByteSource source, byte[] bytes) {
        int i = FlagValue.NO_VERSION;
    }
}

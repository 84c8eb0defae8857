package app.ads;

/** A key's value with the version of its options. */
public final class KeyHandle {
    public final byte[] keyValue;
    public final int version;

    public KeyHandle(byte[] keyValue, int version) {
        this.keyValue = keyValue;
        this.version = version;
    }
}

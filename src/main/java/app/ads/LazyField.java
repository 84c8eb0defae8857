package app.ads;

/** A message field kept in its encoded form until it is read. */
public final class LazyField {
    public final ByteString bytes;

    public LazyField(ByteString bytes) {
        this.bytes = bytes;
    }

    public int getSerializedSize() {
        return bytes.size();
    }
}

package app.ads;

/** Receives the bytes of a {@link ByteString}. */
public abstract class ByteOutput {
    public abstract void write(byte[] value, int offset, int length);
}

package app.ads;

/** Base of the stream-cipher key wrappers: their context, sizes and mode. */
public abstract class StreamCipherBase {
    public final CipherContext context;
    public final int[] sizes;
    public final int mode;

    public StreamCipherBase(CipherContext context, int[] sizes, int mode) {
        this.context = context;
        this.sizes = sizes;
        this.mode = mode;
    }
}

package app.ads;

public final class ChaChaKeyWrapper extends StreamCipherBase {
    /** Only the first int argument is passed on; the others are ignored. */
    public ChaChaKeyWrapper(CipherContext context, int keyLengthInBytes, int mode,
            int transformation, Object aadKeyHolder) {
        super(context, new int[] {keyLengthInBytes}, 0);
    }
}

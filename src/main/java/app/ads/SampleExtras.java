package app.ads;

/** Where the sample just read lies in the stream, its crypto data, and how far the bytes before it may be dropped. */
public final class SampleExtras {
    public long offset;
    public int size;
    public CryptoKeyData cryptoData;
    public long discardOffset;
}

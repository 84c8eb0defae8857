package app.ads;

/** The key that the encrypted samples of a track are decrypted with. */
public final class CryptoKeyData {
    public final byte[] key;

    public CryptoKeyData(byte[] key) {
        this.key = key;
    }
}

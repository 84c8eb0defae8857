package app.ads;

/** The KEM's shared secret and the encapsulated key that goes to the recipient. */
public final class KemOutput {
    public final byte[] sharedSecret;
    public final byte[] encapsulatedKey;

    public KemOutput(byte[] sharedSecret, byte[] encapsulatedKey) {
        this.sharedSecret = sharedSecret;
        this.encapsulatedKey = encapsulatedKey;
    }

    public byte[] getSharedSecret() {
        return sharedSecret;
    }

    public byte[] getEncapsulatedKey() {
        return encapsulatedKey;
    }
}

package app.ads;

/** What a KEM gives the sender: the symmetric key and the encapsulated key sent with the message. */
public final class KemResult {
    public final byte[] symmetricKey;
    public final byte[] encapsulatedKey;

    public KemResult(byte[] symmetricKey, byte[] encapsulatedKey) {
        this.symmetricKey = symmetricKey;
        this.encapsulatedKey = encapsulatedKey;
    }

    public byte[] getSymmetricKey() {
        return symmetricKey;
    }

    public byte[] getEncapsulatedKey() {
        return encapsulatedKey;
    }
}

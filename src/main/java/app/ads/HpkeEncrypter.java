/*
 * Encrypts messages to one recipient's public key in the hybrid public key encryption style.
 * fromPublicKey builds the KEM, KDF and AEAD primitives from the key's own parameters. encrypt
 * then encapsulates a shared secret, derives a sender context and returns the encapsulated key
 * with the ciphertext.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class HpkeEncrypter implements HybridEncrypt {
    public static final byte[] EMPTY = new byte[0];
    public final AeadPrimitive aead;
    public final KemPrimitive kem;
    public final KdfPrimitive kdf;
    public final Settings3 publicKey;

    // the trailing byte array argument is not kept
    public HpkeEncrypter(Settings3 settings3, KemPrimitive kemPrimitive, KdfPrimitive kdfPrimitive, AeadPrimitive aeadPrimitive, byte[] unusedBytes) {
        this.publicKey = settings3;
        this.kem = kemPrimitive;
        this.kdf = kdfPrimitive;
        this.aead = aeadPrimitive;
    }

    public static HpkeEncrypter fromPublicKey(Settings3 settings3) throws InvalidAlgorithmParameterException {
        // An empty public key is rejected with an unchecked IllegalArgumentException before any
        // primitive is built.
        if (!settings3.getPublicKey().isEmpty()) {
            KeyParameters params = settings3.getParams();
            return new HpkeEncrypter(settings3, PrimitiveFactory.createKem(params), PrimitiveFactory.createKdf(params), PrimitiveFactory.createAead(params), null);
        }
        throw new IllegalArgumentException("HpkePublicKey.public_key is empty.");
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] contextInfo) throws GeneralSecurityException {
        // A null context info is treated as an empty one, so the sender context never receives
        // null.
        if (contextInfo == null) {
            contextInfo = new byte[0];
        }
        Settings3 settings3 = this.publicKey;
        KemPrimitive kemPrimitive = this.kem;
        KdfPrimitive kdfPrimitive = this.kdf;
        AeadPrimitive aeadPrimitive = this.aead;
        // Encapsulation is against the stored public key bytes with the default random source;
        // both its outputs feed the sender context below.
        KemOutput kemOutput = kemPrimitive.encapsulate(settings3.getPublicKey().toByteArray(), RandomSource.getDefault());
        SenderContext senderContext = SenderContext.create(kemOutput.getEncapsulatedKey(), kemOutput.getSharedSecret(), kemPrimitive, kdfPrimitive, aeadPrimitive, contextInfo);
        // The output is the encapsulated key followed by the sealed ciphertext. Associated data is
        // EMPTY, so a decrypter must split at the encapsulated-key length and also seal over empty
        // associated data.
        return Bytes.concat(senderContext.getEncapsulatedKey(), senderContext.seal(plaintext, EMPTY));
    }
}

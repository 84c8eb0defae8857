/*
 * Encrypts data for an elliptic-curve public key by hybrid encryption. A recipient KEM derives a
 * fresh symmetric key plus an encapsulated key, and an AEAD from the factory encrypts the
 * plaintext under that key with empty associated data. The output is the encapsulated key followed
 * directly by the AEAD ciphertext.
 */
package app.ads;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

public final class EciesHybridEncrypt implements HybridEncrypt {
    /** Empty associated data passed to the AEAD. */
    public static final byte[] EMPTY_AAD = new byte[0];

    public final RecipientKem kem;
    public final byte[] salt;
    public final String hkdfInfo;
    public final int keyLength;
    public final AeadFactory aeadFactory;

    public EciesHybridEncrypt(ECPublicKey publicKey, byte[] salt, String hkdfInfo, int keyLength, AeadFactory aeadFactory)
            throws GeneralSecurityException {
        // Validate the public point against the key's curve.
        ECPoint publicPoint = publicKey.getW();
        // Validation runs first, so if it throws, construction stops before the KEM or any field
        // is set.
        CurveValidator.validate(publicPoint, publicKey.getParams().getCurve());
        this.kem = new RecipientKem(publicKey);
        this.salt = salt;
        this.hkdfInfo = hkdfInfo;
        this.keyLength = keyLength;
        this.aeadFactory = aeadFactory;
    }

    /** Handle KEM, create AEAD key and encrypt the plaintext. */
    @Override
    public byte[] encrypt(final byte[] plaintext, final byte[] contextInfo)
            throws GeneralSecurityException {
        // Salt and hkdfInfo are fixed per instance while contextInfo varies per call, and the
        // requested symmetric key size comes from the AEAD factory that will use the key.
        KemResult kemResult = kem.generateKey(
                hkdfInfo,
                salt,
                contextInfo,
                aeadFactory.getSymmetricKeySize(),
                keyLength);
        Cipher2 aead = aeadFactory.getAead(kemResult.getSymmetricKey());
        byte[] aesCiphertext = aead.encrypt(plaintext, EMPTY_AAD);
        byte[] encapsulatedKey = kemResult.getEncapsulatedKey();
        // No length field separates the two parts; for example, a 65-byte encapsulated key with a
        // 48-byte ciphertext gives 113 bytes, the first 65 being the encapsulated key.
        return ByteBuffer.allocate(encapsulatedKey.length + aesCiphertext.length)
                .put(encapsulatedKey)
                .put(aesCiphertext)
                .array();
    }
}

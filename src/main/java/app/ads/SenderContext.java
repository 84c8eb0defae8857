/*
 * The sending side of an HPKE base-mode context. create runs the key schedule, deriving the AEAD
 * key and base nonce from the shared secret, the suite ids and info, and seal encrypts messages in
 * turn. The sequence number lives in this object, so seals need one shared context to get distinct
 * nonces.
 */
package app.ads;

import java.security.GeneralSecurityException;

/**
 * An HPKE sender context in base mode (RFC 9180): the key and base nonce from the key schedule,
 * and the sequence number that makes each seal's nonce.
 */
public final class SenderContext {
    public final byte[] encapsulatedKey;
    public final AeadPrimitive aead;
    public final byte[] key;
    public final byte[] baseNonce;
    private long sequenceNumber;

    SenderContext(byte[] encapsulatedKey, AeadPrimitive aead, byte[] key, byte[] baseNonce) {
        this.encapsulatedKey = encapsulatedKey;
        this.aead = aead;
        this.key = key;
        this.baseNonce = baseNonce;
    }

    public static SenderContext create(byte[] encapsulatedKey, byte[] sharedSecret, KemPrimitive kem,
            KdfPrimitive kdf, AeadPrimitive aead, byte[] info) throws GeneralSecurityException {
        byte[] suiteId = Bytes.concat(new byte[] {'H', 'P', 'K', 'E'}, kem.getId(), kdf.getId(), aead.getId());
        byte[] empty = new byte[0];
        // The key schedule context is mode byte 0 (base mode, with no pre-shared key), then the
        // hash of an empty PSK id, then the hash of info.
        byte[] context = Bytes.concat(new byte[] {0},
                kdf.labeledExtract(empty, suiteId, "psk_id_hash", empty),
                kdf.labeledExtract(empty, suiteId, "info_hash", info));
        byte[] secret = kdf.labeledExtract(sharedSecret, suiteId, "secret", empty);
        return new SenderContext(encapsulatedKey, aead,
                kdf.labeledExpand(secret, suiteId, "key", context, aead.getKeySize()),
                kdf.labeledExpand(secret, suiteId, "base_nonce", context, 12));
    }

    public byte[] getEncapsulatedKey() {
        return encapsulatedKey;
    }

    public synchronized byte[] seal(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] nonce = baseNonce.clone();
        // XORs the sequence number, big-endian, into the last 8 nonce bytes; for sequence 1, only
        // the low bit of the final byte flips.
        for (int i = 0; i < 8; i++) {
            nonce[nonce.length - 1 - i] ^= (byte) (sequenceNumber >>> (8 * i));
        }
        // The number is counted before encrypting, so a failed encrypt still uses it up.
        sequenceNumber++;
        return aead.encrypt(key, nonce, plaintext, associatedData);
    }
}

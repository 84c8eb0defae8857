/*
 * Two-layer encryption: key material from Registry is encrypted with dataAead and stored ahead of
 * the payload. The output is a 4-byte big-endian key length, then the encrypted key, then the
 * payload ciphertext. decrypt reverses this layout and recovers the key before building the
 * payload cipher through Registry.
 */
package app.ads;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class PrefixedAead implements Cipher2 {
    public static final byte[] EMPTY_ASSOCIATED_DATA = new byte[0];

    public final PolicyMessage keysetHandle;

    public final Cipher2 dataAead;

    public PrefixedAead(PolicyMessage policyMessage, Cipher2 cipher) {
        this.keysetHandle = policyMessage;
        this.dataAead = cipher;
    }

    @Override
    public final byte[] decrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        try {
            ByteBuffer wrap = ByteBuffer.wrap(bArr);
            int i = wrap.getInt();
            // The length must be positive and leave room after the 4-byte prefix. For a 100-byte
            // input with prefix 40, bytes 4 to 43 are the key and the last 56 bytes are payload.
            if (i <= 0 || i > bArr.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] bArr3 = new byte[i];
            wrap.get(bArr3, 0, i);
            byte[] bArr4 = new byte[wrap.remaining()];
            wrap.get(bArr4, 0, wrap.remaining());
            // The key is decrypted with empty associated data, so the caller's associated data
            // applies only to the payload.
            byte[] encrypt = this.dataAead.decrypt(bArr3, EMPTY_ASSOCIATED_DATA);
            return ((Cipher2) Registry.getPrimitive(this.keysetHandle.getName(), encrypt, Cipher2.class)).decrypt(bArr4, bArr2);
        } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
            throw new GeneralSecurityException("invalid ciphertext", e);
        }
    }

    @Override
    public final byte[] encrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        byte[] keyMaterial = Registry.getKeyset(this.keysetHandle).getKeyMaterial();
        byte[] decrypt = this.dataAead.encrypt(keyMaterial, EMPTY_ASSOCIATED_DATA);
        byte[] decrypt2 = ((Cipher2) Registry.getPrimitive(this.keysetHandle.getName(), keyMaterial, Cipher2.class)).encrypt(bArr, bArr2);
        // This layout must match decrypt: length prefix, then encrypted key, then payload
        // ciphertext.
        return ByteBuffer.allocate(decrypt.length + 4 + decrypt2.length).putInt(decrypt.length).put(decrypt).put(decrypt2).array();
    }
}

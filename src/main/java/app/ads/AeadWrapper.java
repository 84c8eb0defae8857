package app.ads;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Wraps a set of AEADs: encryption uses the primary and puts its prefix first; decryption tries
 * each entry whose prefix the ciphertext starts with (a raw entry's is empty) on the rest.
 */
public final class AeadWrapper implements Registry.Wrapper {
    @Override
    public Class getPrimitiveClass() {
        return Cipher2.class;
    }

    @Override
    public Object wrap(PrimitiveSet primitiveSet) {
        return new Cipher2() {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] associatedData)
                    throws GeneralSecurityException {
                PrimitiveSet.Entry primary = primitiveSet.getPrimary();
                byte[] ciphertext = ((Cipher2) primary.getPrimitive()).encrypt(plaintext, associatedData);
                return Bytes.concat(primary.getPrefix(), ciphertext);
            }

            @Override
            public byte[] decrypt(byte[] ciphertext, byte[] associatedData)
                    throws GeneralSecurityException {
                for (PrimitiveSet.Entry entry : primitiveSet.getEntries()) {
                    int length = entry.getPrefix().length;
                    if (length > ciphertext.length
                            || !Arrays.equals(entry.getPrefix(), Arrays.copyOf(ciphertext, length))) {
                        continue;
                    }
                    try {
                        return ((Cipher2) entry.getPrimitive()).decrypt(
                                Arrays.copyOfRange(ciphertext, length, ciphertext.length), associatedData);
                    } catch (GeneralSecurityException e) {
                        // Another entry may hold the key.
                    }
                }
                throw new GeneralSecurityException("decryption failed");
            }
        };
    }
}

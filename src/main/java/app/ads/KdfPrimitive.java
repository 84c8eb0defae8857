/*
 * Derives keys with HKDF. extract condenses a salt and input key material into a pseudorandom key
 * with one HMAC, expand stretches that key with info to the requested length, and hkdf chains the
 * two. The labeled forms put the "HPKE-v1" label, a suite id and a label (and, in expand, the
 * output length) in front of their input, then call the same extract and expand; KemPrimitive uses
 * them this way. Its only state is the MAC algorithm name and the id, both final.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HKDF (RFC 5869) over one of the JDK's HMACs, with the labeled forms HPKE (RFC 9180) builds on
 * it; the id is the KDF's HPKE identifier.
 */
public final class KdfPrimitive {
    private static final byte[] VERSION_LABEL = "HPKE-v1".getBytes(StandardCharsets.US_ASCII);

    public final String macAlgorithm;
    public final int id;

    public KdfPrimitive(String macAlgorithm, int id) {
        this.macAlgorithm = macAlgorithm;
        this.id = id;
    }

    public byte[] getId() {
        // Two big-endian bytes: id 1 gives {0x00, 0x01}, and any bits above the low 16 are
        // dropped.
        return new byte[] {(byte) (id >> 8), (byte) id};
    }

    public byte[] extract(byte[] salt, byte[] inputKeyMaterial) throws GeneralSecurityException {
        Mac mac = (Mac) CryptoEngineFactory.ENGINE_2.getInstance(macAlgorithm);
        // An empty salt stands for a hash-length string of zeros.
        byte[] key = salt.length == 0 ? new byte[mac.getMacLength()] : salt;
        mac.init(new SecretKeySpec(key, macAlgorithm));
        return mac.doFinal(inputKeyMaterial);
    }

    public byte[] expand(byte[] pseudoRandomKey, byte[] info, int length) throws GeneralSecurityException {
        Mac mac = (Mac) CryptoEngineFactory.ENGINE_2.getInstance(macAlgorithm);
        // The HKDF counter is one byte, so at most 255 blocks exist; for a 32-byte HMAC this caps
        // length at 8160.
        if (length > 255 * mac.getMacLength()) {
            throw new GeneralSecurityException("HKDF output too long: " + length);
        }
        // The Mac is keyed only once, because doFinal leaves it keyed with the same PRK for each
        // following block.
        mac.init(new SecretKeySpec(pseudoRandomKey, macAlgorithm));
        byte[] output = new byte[length];
        // The previous block starts empty, so the first block is HMAC(PRK, info || 0x01) and each
        // later one is HMAC(PRK, previous block || info || counter).
        byte[] block = new byte[0];
        for (int offset = 0, counter = 1; offset < length; offset += block.length, counter++) {
            mac.update(block);
            mac.update(info);
            mac.update((byte) counter);
            block = mac.doFinal();
            // The last block is cut to fit: length 40 with 32-byte blocks copies 32 bytes, then 8.
            // A length of 0 skips the loop and returns an empty array.
            System.arraycopy(block, 0, output, offset, Math.min(block.length, length - offset));
        }
        return output;
    }

    public byte[] hkdf(byte[] inputKeyMaterial, byte[] salt, byte[] info, int length) throws GeneralSecurityException {
        return expand(extract(salt, inputKeyMaterial), info, length);
    }

    public byte[] labeledExtract(byte[] salt, byte[] suiteId, String label, byte[] inputKeyMaterial)
            throws GeneralSecurityException {
        return extract(salt, Bytes.concat(VERSION_LABEL, suiteId, ascii(label), inputKeyMaterial));
    }

    public byte[] labeledExpand(byte[] pseudoRandomKey, byte[] suiteId, String label, byte[] info, int length)
            throws GeneralSecurityException {
        // The output length goes in front as two big-endian bytes: 32 gives {0x00, 0x20}.
        byte[] lengthBytes = {(byte) (length >> 8), (byte) length};
        return expand(pseudoRandomKey, Bytes.concat(lengthBytes, VERSION_LABEL, suiteId, ascii(label), info), length);
    }

    private static byte[] ascii(String label) {
        return label.getBytes(StandardCharsets.US_ASCII);
    }
}

/*
 * Bundles an EC private key with a key-agreement holder built from that same key, shared info
 * bytes, a label and an AeadFactory. All of these are fixed at construction.
 */
package app.ads;

import java.security.interfaces.ECPrivateKey;

public final class EcKeyHolder implements SignalMarker {
    public final ECPrivateKey privateKey;
    public final PrivateKeyHolder keyAgreement;
    public final byte[] sharedInfo;
    public final String label;
    public final AeadFactory listener;

    // point_format is accepted but not stored
    public EcKeyHolder(ECPrivateKey privateKey, byte[] sharedInfo, String label, int point_format, AeadFactory listener) {
        this.privateKey = privateKey;
        this.keyAgreement = new PrivateKeyHolder(privateKey);
        // The array is stored by reference, so later changes made by the caller show through here.
        this.sharedInfo = sharedInfo;
        this.label = label;
        this.listener = listener;
    }
}

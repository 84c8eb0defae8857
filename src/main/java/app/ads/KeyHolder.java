package app.ads;

/** Holds the bytes of a key. */
public final class KeyHolder {
    public final byte[] keyMaterial;

    public KeyHolder(byte[] keyMaterial) {
        this.keyMaterial = keyMaterial;
    }

    public byte[] getKeyMaterial() {
        return keyMaterial;
    }
}

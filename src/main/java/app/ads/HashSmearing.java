package app.ads;

/** Spreads a key's hash code so that its high bits also pick the bucket; null hashes to 0. */
public final class HashSmearing {
    private HashSmearing() {
    }

    public static int smear(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        return hash ^ (hash >>> 16);
    }
}

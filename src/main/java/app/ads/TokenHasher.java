package app.ads;

/** Hashes the tokens of a shingle, and turns a shingle hash into the bytes of the fingerprint. */
public abstract class TokenHasher {

  /** The 32-bit FNV-1a hash of the token's characters. */
  public static int hash(String token) {
    int hash = 0x811c9dc5;
    for (int i = 0; i < token.length(); i++) {
      hash ^= token.charAt(i);
      hash *= 0x01000193;
    }
    return hash;
  }

  /** The bytes written to the fingerprint for one shingle hash. */
  public abstract byte[] hash(long shingleHash);
}

package app.ads;

/** A shingle kept in the simhash heap: its rolling hash, its text and its token count. */
public final class ShingleEntry {
  public final long shingleHash;
  public final String shingle;
  public final int tokenSize;

  public ShingleEntry(long shingleHash, String shingle, int tokenSize) {
    this.shingleHash = shingleHash;
    this.shingle = shingle;
    this.tokenSize = tokenSize;
  }

  /** Two entries are the same shingle when hash and text agree, so the heap keeps one of each. */
  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ShingleEntry)) {
      return false;
    }
    ShingleEntry entry = (ShingleEntry) other;
    return shingleHash == entry.shingleHash && shingle.equals(entry.shingle);
  }

  @Override
  public int hashCode() {
    return Long.hashCode(shingleHash) * 31 + shingle.hashCode();
  }
}

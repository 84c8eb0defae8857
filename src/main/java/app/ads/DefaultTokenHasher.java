package app.ads;

/** Writes a shingle hash (below 2^31) as four big-endian bytes. */
public final class DefaultTokenHasher extends TokenHasher {
  @Override
  public byte[] hash(long shingleHash) {
    return new byte[] {
      (byte) (shingleHash >> 24), (byte) (shingleHash >> 16), (byte) (shingleHash >> 8), (byte) shingleHash
    };
  }
}

package app.ads;

import java.util.PriorityQueue;

/** Shingle Hasher */
public final class ShingleHasher {

  private static final long MOD_PRIME = 1073807359L;

  private static final long BASE = 16785407L;

  /**
   * Adds the rolling hashes of all six-token shingles of the tokens to the heap, which keeps at
   * most {@code maxSize} entries.
   */
  public static void computeShingles(
      String[] tokens,
      final int maxSize,
      final int ignored,
      final PriorityQueue<ShingleEntry> topKHeap) {
    // Shingle Hashes are maintained in a Min heap. The least element is always at the top and the
    // element that needs to be compared for any update is always at the root of the heap.
    int shingleSize = 6;

    int tokensSize = tokens.length;
    if (tokensSize < shingleSize) {
      addToTopK(
          maxSize,
          hashShingle(tokens, 0, tokensSize),
          buildShingle(tokens, 0, tokensSize),
          tokensSize,
          topKHeap);

      return;
    }

    // Compute the initial shingle
    long shingleHash = hashShingle(tokens, 0, shingleSize);
    addToTopK(maxSize, shingleHash, buildShingle(tokens, 0, shingleSize), shingleSize, topKHeap);

    // Weight of the token that leaves the window: BASE^(shingleSize - 1)
    long baseToPowerOfShinglesMinusOneKra = modPow(BASE, shingleSize - 1);

    for (int i = 1; i < tokensSize - shingleSize + 1; i++) {
      String prevToken = tokens[i - 1];
      Long prevTokenHash =
          (TokenHasher.hash(prevToken) + (long) Integer.MAX_VALUE) % MOD_PRIME;
      // Remove the leaving token, shift left and add the entering token
      shingleHash =
          (shingleHash + MOD_PRIME - (baseToPowerOfShinglesMinusOneKra * prevTokenHash % MOD_PRIME))
              % MOD_PRIME;
      shingleHash = (shingleHash * BASE) % MOD_PRIME;
      Long addedTokenHash = (TokenHasher.hash(tokens[i + shingleSize - 1]) + (long) Integer.MAX_VALUE) % MOD_PRIME;
      shingleHash = (shingleHash + addedTokenHash) % MOD_PRIME;

      String shingle = buildShingle(tokens, i, shingleSize);
      addToTopK(maxSize, shingleHash, shingle, tokensSize, topKHeap);
    }
  }

  /**
   * Hash a shingle. Hashing always starts at the first token.
   *
   * @param tokens Tokens to hash in the order to hash them.
   * @param startIndex Not used
   * @param shingleSize Size of shingle to hash
   * @return Hashed shingle
   */
  public static long hashShingle(final String[] tokens, final int startIndex, final int shingleSize) {
    long shingleHash = (TokenHasher.hash(tokens[0]) + (long) Integer.MAX_VALUE) % MOD_PRIME;
    for (int i = 1; i < shingleSize; i++) {
      shingleHash =
          (shingleHash * BASE % MOD_PRIME + (TokenHasher.hash(tokens[i]) + (long) Integer.MAX_VALUE) % MOD_PRIME)
              % MOD_PRIME;
    }
    return shingleHash;
  }

  /**
   * Build a shingle object.
   *
   * @param tokens Tokens to use when building the shingle.
   * @param start Index of the starting token for building
   * @param length Number of tokens for shingle
   * @return A Shingle
   */
  public static String buildShingle(final String[] tokens, final int start, final int length) {
    if (tokens.length < start + length) {
      AdLog.warn("Unable to construct shingle");
      return "";
    }

    StringBuilder builder = new StringBuilder();
    for (int i = start; i < start + length - 1; ++i) {
      builder.append(tokens[i]).append(' ');
    }
    // Done to avoid a trailing space
    builder.append(tokens[start + length - 1]);
    return builder.toString();
  }

  /** Computes base^power modulo MOD_PRIME by repeated squaring. */
  public static long modPow(long base, int power) {
    if (power == 1) {
      return base;
    }

    if ((power & 1) == 0) {
      return modPow(base * base % MOD_PRIME, power >> 1);
    } else {
      return base * modPow(base * base % MOD_PRIME, power >> 1) % MOD_PRIME;
    }
  }

  /**
   * Add a shingle to the top K topKHeap if needed.
   *
   * @param maxSize Maximum number of entries kept in the heap.
   * @param shingleHash Hash of the shingle.
   * @param shingle Shingle to add.
   * @param tokenSize Number of tokens recorded for the shingle
   * @param topKHeap Existing top K topKHeap.
   */
  public static void addToTopK(
      int maxSize,
      final long shingleHash,
      final String shingle,
      int tokenSize,
      final PriorityQueue<ShingleEntry> topKHeap) {
    ShingleEntry shingleEntry = new ShingleEntry(shingleHash, shingle, tokenSize);

    if (((topKHeap.size() == maxSize)
        && (topKHeap.peek().shingleHash
        > shingleEntry.shingleHash
        || topKHeap.peek().tokenSize
        > shingleEntry.tokenSize))) {
      return;
    }

    if (topKHeap.contains(shingleEntry)) {
      return;
    }
    topKHeap.add(shingleEntry);

    if (topKHeap.size() > maxSize) {
      topKHeap.poll();
    }
  }
}

/*
 * Sets up the 16-word ChaCha20 state for the 96-bit-nonce variant. Constants and key fill the
 * first words, the 32-bit block counter goes in word 12, and the three nonce words go in 13 to 15.
 */
package app.ads;

import java.security.InvalidKeyException;

public final class ChaCha20Core extends ChaChaBase {

  public ChaCha20Core(byte[] key, int counter) throws InvalidKeyException {
    super(key, counter);
  }

  @Override
  public final int getIvSize() {
    return 12;
  }

  @Override
  public final int[] initState(int[] nonce, int counter) {
    // Any other word count is rejected; a two-word nonce, for example, is reported as 64-bit.
    if (nonce.length != 3) {
      throw new IllegalArgumentException(
          String.format(
              "ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", 32 * nonce.length));
    }

    int[] state = new int[16];
    ChaChaUtil.setConstantsAndKey(state, this.key);
    state[12] = counter;
    System.arraycopy(nonce, 0, state, 13, nonce.length);
    return state;
  }
}

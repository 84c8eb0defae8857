package app.ads;

/** One step over the int fields of a {@link SessionState}, which the step holds. */
public interface Permutation {
    void permute(byte[] input, byte[] output);
}

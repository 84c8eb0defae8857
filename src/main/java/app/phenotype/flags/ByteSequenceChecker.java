/*
 * Runs a byte range through an abstract state machine, and isValid accepts the range only when
 * processing from state 0 ends back in state 0.
 */
package app.phenotype.flags;

public abstract class ByteSequenceChecker {
    public abstract int processBytes(int state, byte[] bytes, int off, int len);

    public ByteSequenceChecker() {
    }

    public final boolean isValid(byte[] bytes, int off, int len) {
        return processBytes(0, bytes, off, len) == 0;
    }
}

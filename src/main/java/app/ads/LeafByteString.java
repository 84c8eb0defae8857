package app.ads;

import java.nio.ByteBuffer;

/** A byte string that is not a rope: one piece of a rope's tree. */
public abstract class LeafByteString extends ByteString {
    @Override
    public final int getTreeDepth() {
        return 0;
    }

    @Override
    public final boolean isBalanced() {
        return true;
    }

    /** True when the first length bytes of this string equal length bytes of other from offset. */
    public abstract boolean equalsRange(ByteString other, int offset, int length);

    public abstract ByteBuffer asReadOnlyByteBuffer();
}

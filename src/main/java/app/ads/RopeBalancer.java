package app.ads;

import java.util.ArrayList;
import java.util.List;

/** Rebuilds an unbalanced rope from its leaves as a tree of even depth. */
public final class RopeBalancer {
    private final List<ByteString> leaves = new ArrayList<>();

    public RopeBalancer(Object unused) {
    }

    /** Joins left and right into a rope whose depth grows with the log of its leaf count. */
    public static ByteString balance(RopeBalancer balancer, ByteString left, ByteString right) {
        balancer.collect(left);
        balancer.collect(right);
        return build(balancer.leaves, 0, balancer.leaves.size());
    }

    private void collect(ByteString node) {
        PieceIterator pieces = new PieceIterator(node, null);
        while (pieces.hasNext()) {
            leaves.add(pieces.next());
        }
    }

    private static ByteString build(List<ByteString> leaves, int from, int to) {
        if (to - from == 1) {
            return leaves.get(from);
        }
        int middle = (from + to) >>> 1;
        return new RopeByteString(build(leaves, from, middle), build(leaves, middle, to));
    }
}

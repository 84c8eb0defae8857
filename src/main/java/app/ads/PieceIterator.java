/*
 * Walks a rope of byte strings leaf by leaf. A stack holds the rope nodes whose right side is
 * still to be visited. The constructor goes left down to the first leaf. Each next returns the
 * pending leaf, then pops ancestors and goes down to the leftmost leaf of each right child,
 * passing over empty leaves.
 */
package app.ads;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the leaves of a byte string from left to right; a flat string is its own only leaf. */
public final class PieceIterator implements Iterator<LeafByteString> {
    private final ArrayDeque<RopeByteString> parents = new ArrayDeque<>();
    private LeafByteString next;

    public PieceIterator(ByteString root, Object unused) {
        next = firstLeafFrom(root);
    }

    private LeafByteString firstLeafFrom(ByteString node) {
        while (node instanceof RopeByteString) {
            RopeByteString rope = (RopeByteString) node;
            parents.push(rope);
            node = rope.left;
        }
        // Any node that is not a rope is cast to a leaf.
        return (LeafByteString) node;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public LeafByteString next() {
        if (next == null) {
            throw new NoSuchElementException();
        }
        LeafByteString result = next;
        next = null;
        // Only leaves found here are checked for emptiness; the first leaf, taken in the
        // constructor, is returned even when it is empty.
        while (next == null && !parents.isEmpty()) {
            LeafByteString leaf = firstLeafFrom(parents.pop().right);
            if (!leaf.isEmpty()) {
                next = leaf;
            }
        }
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}

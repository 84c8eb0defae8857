/*
 * Walks a rope's bytes piece by piece, draining each piece's own byte iterator before taking the
 * next piece from a PieceIterator; a countdown from the rope's size decides when iteration ends.
 */
package app.ads;

import java.util.NoSuchElementException;

/** Iterates over a rope's bytes piece by piece. */
public final class RopeByteIterator extends ByteIteratorBase {
    private final PieceIterator pieces;
    private ByteIterator current;
    private int remaining;

    public RopeByteIterator(RopeByteString rope) {
        this.pieces = new PieceIterator(rope, null);
        this.remaining = rope.size();
        this.current = pieces.next().byteIterator();
    }

    @Override
    public boolean hasNext() {
        return remaining > 0;
    }

    @Override
    public byte nextByte() {
        if (remaining <= 0) {
            throw new NoSuchElementException();
        }
        // Moves to the next piece lazily, only when a byte is asked for and the current piece is
        // spent.
        if (!current.hasNext()) {
            current = pieces.next().byteIterator();
        }
        remaining--;
        return current.nextByte();
    }
}

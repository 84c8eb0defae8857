/*
 * Reads a ByteString one byte at a time from front to back, with a cursor that only moves forward.
 */
package app.measurement;

import app.ads.ByteString;

import java.util.NoSuchElementException;

public final class ByteSourceIterator extends NonRemovableIterator {

    public final ByteString source;
    public int position;
    public final int size;

    public ByteSourceIterator(ByteString byteString) {

        this.position = 0;
        this.source = byteString;
        // The size is read once here, so the end bound stays fixed for the life of the iterator.
        this.size = byteString.size();
    }

    @Override
    public final boolean hasNext() {

        int position = this.position;
        int size = this.size;
        return position < size;
    }

    @Override
    public final byte nextByte() {

        int position = this.position;
        int size = this.size;
        if (position >= size) {
            throw new NoSuchElementException();
        }

        // The cursor moves forward before the read, but the byte returned is at the old position.
        // For size 3, the calls return indexes 0, 1 and 2, and a fourth call throws.
        this.position = position + 1;
        return source.byteAt(position);
    }
}

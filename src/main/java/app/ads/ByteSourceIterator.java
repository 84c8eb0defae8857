/*
 * Iterates over the bytes of a ByteString in order, one at a time.
 */
package app.ads;

import java.util.NoSuchElementException;

public final class ByteSourceIterator extends ByteIteratorBase {
    public final ByteString source;
    public final int size;
    public int position;

    public ByteSourceIterator(ByteString source) {
        this.position = 0;
        this.source = source;
        // Size is read once, so hasNext and nextByte bound the position by the length at
        // construction.
        this.size = source.size();
    }

    @Override
    public boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public byte nextByte() {
        int index = this.position;
        // Past the end, nextByte throws NoSuchElementException and leaves position unchanged.
        if (index >= this.size) {
            throw new NoSuchElementException();
        } else {
            this.position = index + 1;
           return source.byteAt(index);
        }
    }
}

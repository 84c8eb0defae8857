package app.ads;

/** Byte iterator whose next() boxes nextByte() and which cannot remove. */
public abstract class ByteIteratorBase implements ByteIterator {
    @Override
    public final Byte next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

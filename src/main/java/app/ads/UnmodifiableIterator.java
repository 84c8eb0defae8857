package app.ads;

import java.util.Iterator;

/** An iterator that cannot remove what it walks over. */
public abstract class UnmodifiableIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

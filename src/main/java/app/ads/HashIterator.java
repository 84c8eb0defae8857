package app.ads;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a {@link CompactMap} by entry index; subclasses say what an index yields. Removing moves the
 * last entry into the freed index, so the walk goes on from there.
 */
public abstract class HashIterator implements Iterator {
    public final CompactMap map;
    public int nextIndex;
    public int lastIndex = -1;
    public int expectedModCount;

    public HashIterator(CompactMap map, Object unused) {
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    public abstract Object elementAt(int index);

    @Override
    public boolean hasNext() {
        return nextIndex < map.size();
    }

    @Override
    public Object next() {
        checkModCount();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastIndex = nextIndex++;
        return elementAt(lastIndex);
    }

    @Override
    public void remove() {
        checkModCount();
        Checks.checkState(lastIndex >= 0, "no calls to next() since the last call to remove()");
        map.remove(CompactMap.keyAt(map, lastIndex));
        nextIndex = lastIndex;
        lastIndex = -1;
        expectedModCount = map.modCount;
    }

    private void checkModCount() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
}

/*
 * Forward-only iterator over a Base list that bounds-checks against list.size() on every call.
 */
package app.measurement;

import app.ads.Base;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
  public final Base list;
  public int index;

  public IndexedIterator(Base wrapper) {
    list = wrapper;
    index = 0;
  }

  @Override
  public final boolean hasNext() {
    return index < list.size();
  }

  @Override
  public final Object next() {
    // The index advances only after a successful read; past the end it throws
    // NoSuchElementException and reports the failing index.
    if (index >= list.size()) {
      throw new NoSuchElementException("Out of bounds index: " + index);
    }
    return list.get(index++);
  }
}

/*
 * Iterator over exactly one element. The first next() returns it and sets consumed; after that,
 * hasNext() is false and next() throws NoSuchElementException. A null element is returned like any
 * other.
 */
package app.ads;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
  public final Object element;
  public boolean consumed;

  public SingletonIterator(Object element) {
     this.element = element;
  }

  @Override
  public final boolean hasNext() {
     return !this.consumed;
  }

  @Override
  public final Object next() {
     if (this.consumed) {
        throw new NoSuchElementException();
     } else {
        this.consumed = true;
        return this.element;
     }
  }
}

package app.measurement;

/** An Iterator implementation that doesn't support remove operation. */
public abstract class NonRemovableIterator implements ValueIterator {
  @Override
  public final Object next() {
    return nextValue();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}

package app.measurement;

import app.ads.ByteIterator;


/** An Iterator implementation that doesn't support remove operation. */
public abstract class NonRemovableIterator implements ByteIterator {
  @Override
  public final Byte next() {
    return nextByte();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}

/*
 * Gives a typed ListIterator<String> over the owner's delegate list. It forwards navigation to an
 * iterator opened at startIndex and rejects every change.
 */
package app.ads;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator<String> {
  public final ObservableListView owner;

  public final int startIndex;

  public final ListIterator delegate;

  public StringListIterator(ObservableListView owner, int startIndex) {
    this.owner = owner;
    this.startIndex = startIndex;
    // The position is fixed here; by the List contract, listIterator throws
    // IndexOutOfBoundsException when startIndex is below zero or above the list size.
    this.delegate = ObservableListView.getDelegate(owner).listIterator(startIndex);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void add(String element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public boolean hasPrevious() {
    return delegate.hasPrevious();
  }

  @Override
  @SuppressWarnings("unchecked")
  public String next() {
    // The cast throws ClassCastException if the delegate holds a non-String element.
    return (String) delegate.next();
  }

  @Override
  public int nextIndex() {
    return delegate.nextIndex();
  }

  @Override
  @SuppressWarnings("unchecked")
  public String previous() {
    return (String) delegate.previous();
  }

  @Override
  public int previousIndex() {
    return delegate.previousIndex();
  }

  @Override
  public void remove() {
    // add, remove and set all throw, so nothing can change the owner's list through this iterator.
    throw new UnsupportedOperationException();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void set(String element) {
    throw new UnsupportedOperationException();
  }
}

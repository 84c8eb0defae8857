/*
 * Iterates the keys of a multimap's backing map. remove() drops the current key with its whole
 * value collection and lowers the owner's total size to match.
 */
package app.ads;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapIterator implements Iterator {
  public final KeySetView multimap;
  public final Iterator mapIterator;
  public Map.Entry lastEntry;

  public MultimapIterator(KeySetView multimap, Iterator mapIterator) {
     this.multimap = multimap;
     this.mapIterator = mapIterator;
  }

  @Override
  public final boolean hasNext() {
     return this.mapIterator.hasNext();
  }

  @Override
  public final Object next() {
     this.lastEntry = (Map.Entry)this.mapIterator.next();
     return this.lastEntry.getKey();
  }

  @Override
  public final void remove() {
     // lastEntry is reset to null after each remove, so calling remove twice without next() fails
     // this check.
     Checks.checkState(this.lastEntry != null, "no calls to next() since the last call to remove()");
     // The values are captured before the map entry is removed so their count can still be
     // subtracted. For example, a key with 3 values lowers the owner's size by 3, and then the
     // collection is cleared.
     Collection vals = (Collection)this.lastEntry.getValue();
     this.mapIterator.remove();
     MapBasedMultimap.subtractFromSize(this.multimap.owner, vals.size());
     vals.clear();
     this.lastEntry = null;
  }
}

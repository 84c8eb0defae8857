/*
 * Live values view over a CompactMap. size() and clear() go straight to the map. Iteration uses
 * the map's delegate Map when one exists, and otherwise uses a MapValuesIterator over the map
 * itself.
 */
package app.ads;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView extends AbstractCollection {
  public final CompactMap backingMap;

  public MapValuesView(CompactMap map) {
     this.backingMap = map;
  }

  @Override
  public final void clear() {
     this.backingMap.clear();
  }

  @Override
  public final Iterator iterator() {
     CompactMap map = this.backingMap;
     // A non-null delegate is iterated through its own values() view, so removals made through
     // this iterator act on that delegate.
     Map localMap = map.delegateOrNull();
     return (localMap != null) ? localMap.values().iterator() : new MapValuesIterator(map);
  }

  @Override
  public final int size() {
     return this.backingMap.size();
  }
}

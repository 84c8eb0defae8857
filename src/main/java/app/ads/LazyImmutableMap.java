package app.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Map whose unmodifiable copy is created on the first request and reused afterwards.
 */
public final class LazyImmutableMap {
  /**
   * Writes must happen before the first snapshot() call, because the copy taken then is kept.
   */
  public final Map backingMap = new HashMap();
  public Map cachedMap;

  /**
   * Returns an unmodifiable copy of the backing map, created on the first call.
   *
   * <p>Later changes to the backing map are not reflected in the returned map.
   */
  public synchronized Map snapshot() {
    // synchronized makes concurrent first callers share a single copy.
    if (this.cachedMap == null) {
      this.cachedMap = Collections.unmodifiableMap(new HashMap(backingMap));
    }
    return cachedMap;
  }
}

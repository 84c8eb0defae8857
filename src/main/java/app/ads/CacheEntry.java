package app.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A cached entry with its data, headers and timestamps. */
public final class CacheEntry {

  public String key;

  public long size;

  /** Time after which the entry is stale. */
  public long expiryMs;

  public long fetchTimeMs;

  public long lastAccessMs;

  /**
   * Defaults to an empty immutable map rather than null.
   */
  public Map headers = Collections.emptyMap();

  public byte[] data;

  public List chunks;

  /** Returns {@code true} if the entry is stale at the given time. */
  public boolean isStaleAt(long timeMs) {
    // The comparison is strict, so an entry with expiry 5000 is still fresh at 5000 and stale from
    // 5001.
    return expiryMs < timeMs;
  }
}

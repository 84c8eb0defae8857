package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the time elapsed since an entry under each label recorded against it. */
public final class FlagBackend {
  public final Map<String, Long> durations = new LinkedHashMap<>();

  public final synchronized void record(FlagEntry since, long timestampMs, String... labels) {
    for (String label : labels) {
      durations.put(label, timestampMs - since.timestampMs);
    }
  }
}

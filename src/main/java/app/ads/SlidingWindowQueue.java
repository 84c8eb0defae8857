/*
 * Bounded queue of AdLoadState entries that drops entries older than a time window before each
 * offer, poll or size check. Its counting and stats calls are forwarded to a Counter.
 */
package app.ads;

import java.util.LinkedList;
import ads.ServiceLocator;

public final class SlidingWindowQueue {
  public final Counter counter;
  public final LinkedList events = new LinkedList<>();
  public final int maxSize;
  public final int windowMillis;

  public SlidingWindowQueue(int maxSize, int windowMillis) {
    this.maxSize = maxSize;
    this.windowMillis = windowMillis;
    this.counter = new Counter();
  }

  /**
   * Drops entries from the front while the oldest is at least windowMillis old. With a 1000 ms
   * window, an entry stamped 500 is evicted at time 1500.
   */
  public final void evictExpired() {
    while (!events.isEmpty()) {
      long oldestEvent = ((AdLoadState) events.getFirst()).timestampMillis;
      if (ServiceLocator.getClock().currentTimeMillis() - oldestEvent < (long) windowMillis) {
        break;
      }
      counter.decrement();
      events.remove();
    }
  }

  public final boolean offer(AdLoadState adLoadState) {
    counter.increment();
    evictExpired();
    // If the queue is still full after eviction, the entry is rejected and the method returns
    // false.
    if (events.size() == maxSize) {
      return false;
    }
    events.add(adLoadState);
    return true;
  }

  public final long getTotal() {
    return counter.total();
  }

  public final int getCount() {
    return counter.count();
  }

  public final String getLabel() {
    return counter.label();
  }

  public final long getAverage() {
    return counter.average();
  }

  public final Stats getStats() {
    return counter.stats();
  }

  public final AdLoadState poll() {
    counter.increment();
    evictExpired();
    if (events.isEmpty()) {
      return null;
    }
    AdLoadState removed = (AdLoadState) events.remove();
    if (removed != null) {
      counter.reset();
    }
    return removed;
  }

  public final int getSize() {
    evictExpired();
    return events.size();
  }
}

package app.ads;

import java.util.Arrays;

/**
 * A timestamp-ordered queue for objects.
 */
public final class TimestampQueue {
  public long[] times = new long[10];
  public Object[] items = new Object[10];
  public int count;
  public int head;

  /** The buffers always start with ten slots; the argument is not used. */
  public TimestampQueue(int capacity) {}

  /** Adds a timestamped item to the queue, clearing it first if the timestamp is not after the last one. */
  public synchronized void add(long timestamp, Object item) {
    // A timestamp not later than the newest entry empties the queue first, so stored times stay
    // strictly increasing.
    if (count > 0) {
      int lastIndex = (head + count - 1) % items.length;
      if (timestamp <= times[lastIndex]) {
        clear();
      }
    }
    // Doubling unrolls the ring so the head lands at index 0, e.g. head 3 of 10 copies slots 3..9,
    // then 0..2.
    if (count >= items.length) {
      int newCapacity = items.length + items.length;
      long[] newTimes = new long[newCapacity];
      Object[] newItems = new Object[newCapacity];
      int tail = items.length - head;
      System.arraycopy(times, head, newTimes, 0, tail);
      System.arraycopy(items, head, newItems, 0, tail);
      if (head > 0) {
        System.arraycopy(times, 0, newTimes, tail, head);
        System.arraycopy(items, 0, newItems, tail, head);
      }
      times = newTimes;
      items = newItems;
      head = 0;
    }
    int index = (head + count) % items.length;
    times[index] = timestamp;
    items[index] = item;
    count++;
  }

  /** Returns the length of the queue. */
  public synchronized int size() {
    return count;
  }

  /** Returns the last polled value, or null if none of the values in the queue have been polled. */
  public synchronized Object pollUntil(long timestamp) {
    Object result = null;
    // Comparing the difference with zero keeps the order right even if timestamps wrap past
    // Long.MAX_VALUE.
    while (count > 0 && timestamp - times[head] >= 0) {
      result = removeHead();
    }
    return result;
  }

  /**
   * Takes no lock itself; the synchronized poll and pollUntil call it while holding the lock.
   */
  public Object removeHead() {
    Checks.checkState(count > 0);
    Object result = items[head];
    items[head] = null;
    head = (head + 1) % items.length;
    count--;
    return result;
  }

  /** Removes all elements from the queue. */
  public synchronized void clear() {
    head = 0;
    count = 0;
    Arrays.fill(items, null);
  }

  /** Returns and removes the head of the queue. */
  public synchronized Object poll() {
    return count == 0 ? null : removeHead();
  }
}

/*
 * Sets an AtomicReference to newValue only while it holds null. It returns true when it made the
 * change and false as soon as it sees any non-null value.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceHelper2 {
  public static boolean compareAndSetOnce(
      AtomicReference atomicReference,
      Object expectedValue,
      Object newValue) {
    // Retries when compareAndSet fails but the following get sees null again, which happens if
    // another thread cleared the value in between.
    while (true) {
      if (atomicReference.compareAndSet(null, newValue)) {
        return true;
      }
      if (atomicReference.get() != null) {
        return false;
      }
    }
  }
}

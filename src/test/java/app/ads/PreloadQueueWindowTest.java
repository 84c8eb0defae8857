/*
 * Checks SlidingWindowQueue, which holds ad load states, for its capacity limit and its age
 * window, with timestamps taken from the ServiceLocator clock.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.ServiceLocator;

/** The preload pool's queue: a full queue refuses new ads, and ads older than the window are dropped. */
@RunWith(RobolectricTestRunner.class)
public class PreloadQueueWindowTest {

  /**
   * Builds an AdLoadState whose only set field is the load time the window is judged by.
   */
  private static AdLoadState loadedAt(long timestampMillis) {
    AdLoadState state = new AdLoadState();
    state.timestampMillis = timestampMillis;
    return state;
  }

  @Test
  public void fullQueueRefusesAndExpiredAdsAreDropped() {
    long now = ServiceLocator.getClock().currentTimeMillis();
    // Capacity one: the second offer is refused, poll returns the first state, then null once
    // empty.
    SlidingWindowQueue full = new SlidingWindowQueue(1, 60_000);
    AdLoadState first = loadedAt(now);
    assertTrue(full.offer(first));
    assertFalse(full.offer(loadedAt(now)));
    assertSame(first, full.poll());
    assertNull(full.poll());

    SlidingWindowQueue window = new SlidingWindowQueue(3, 60_000);
    // This state is 120 000 ms old, twice the 60 000 ms window; it is accepted, but after the next
    // offer only the fresh state is left.
    assertTrue(window.offer(loadedAt(now - 120_000)));
    assertTrue(window.offer(loadedAt(now)));
    assertEquals(1, window.getSize());
  }
}

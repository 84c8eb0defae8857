package app.ads;

import ads.client.AdServiceRegistry;
import app.util.Clock;

/** Utility class to track simple object states and expiration with timers. */
public final class ClockedStateTracker {
  /**
   * Cycle: setActive(true) moves inactive to active, start() moves active to timing, and expiry
   * moves timing to inactive. setActive(false) only acts on active.
   */
  private static final int STATE_INACTIVE = 1;
  private static final int STATE_ACTIVE = 2;
  private static final int STATE_TIMING = 3;

  public final Clock clock;
  public final Object lock = new Object();

  public volatile int state = STATE_INACTIVE;

  public volatile long lastTimestamp = 0;

  public ClockedStateTracker(Clock clock) {
    this.clock = clock;
  }

  /** Sets this tracker to be active or inactive. */
  public void setActive(boolean active) {
    if (active) {
      transition(STATE_INACTIVE, STATE_ACTIVE);
    } else {
      transition(STATE_ACTIVE, STATE_INACTIVE);
    }
  }

  /** Determines if this tracker is active. */
  public boolean isStarted() {
    synchronized (lock) {
      // Expiry runs first so that a timed-out timing state never counts.
      expireIfNeeded();
      return state == STATE_ACTIVE;
    }
  }

  /** Moves this tracker from active to timing if it is currently active. */
  public void start() {
    transition(STATE_ACTIVE, STATE_TIMING);
  }

  /** Determines if this tracker is currently timing. */
  public boolean isPaused() {
    synchronized (lock) {
      expireIfNeeded();
      return state == STATE_TIMING;
    }
  }

  /**
   * Transition the state of the tracker. Does nothing if the tracker is not in the desired expected
   * state.
   */
  public void transition(int expectedState, int desiredState) {
    // Expiry runs before the expected state is compared, so an expired timing state is already
    // inactive by then.
    expireIfNeeded();

    long now = clock.currentTimeMillis();
    synchronized (lock) {
      if (this.state == expectedState) {
        this.state = desiredState;
        // Entering timing stamps the start time that expireIfNeeded measures against.
        if (this.state == STATE_TIMING) {
          // Advance last timestamp to now.
          lastTimestamp = now;
        }
      }
    }
  }

  /** Returns a timing tracker to inactive once the flag-controlled interval has passed. */
  public void expireIfNeeded() {
    long now = clock.currentTimeMillis();
    synchronized (lock) {
      // Expires when the stamp plus the flag value is at or before now. For example, a stamp of
      // 1000 with a flag of 500 expires at 1500.
      if (state == STATE_TIMING
          && lastTimestamp + (Long) AdServiceRegistry.getInstance().get(FeatureFlags3.expiryFlag) <= now) {
        state = STATE_INACTIVE;
      }
    }
  }
}

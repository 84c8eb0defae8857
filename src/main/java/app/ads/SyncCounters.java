/*
 * Shared holder for an int state and three long timestamps, each read and written under its own
 * lock object; the B and C accessors also lock the instance. Each accessor locks around a single
 * read or write, so callers see the latest value but no compound update is atomic.
 */
package app.ads;

public final class SyncCounters {

  /**
   * Plain public fields: reach them through the accessors, since only those take the locks.
   */
  public int state = 0;
  public long timestampA = 0L;
  public long timestampB = 0L;
  public long timestampC = 0L;
  public final Object stateLock = new Object();
  public final Object timestampALock = new Object();
  public final Object timestampBLock = new Object();
  public final Object timestampLock = new Object();

  public final long getTimestampA() {
    synchronized (timestampALock) {
      return timestampA;
    }
  }

  public final void setTimestampA(long newTimestamp) {
    synchronized (timestampALock) {
      timestampA = newTimestamp;
    }
  }

  public final int getState() {
    synchronized (stateLock) {
      return state;
    }
  }

  /**
   * A getState followed by setState is not atomic; two threads can both read the old state before
   * either writes.
   */
  public final void setState(int newState) {
    synchronized (stateLock) {
      state = newState;
    }
  }

  public final synchronized long getTimestampB() {
    synchronized (timestampBLock) {
      return timestampB;
    }
  }

  public final synchronized void setTimestampB(long newTimestamp) {
    synchronized (timestampBLock) {
      timestampB = newTimestamp;
    }
  }

  public final synchronized void setTimestampC(long jotting) {
    synchronized (timestampLock) {
      timestampC = jotting;
    }
  }

  public final synchronized long getTimestampC() {
    synchronized (timestampLock) {
      return timestampC;
    }
  }
}

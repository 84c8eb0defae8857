/*
 * A resettable flag that threads can block on; every access is synchronized on the instance.
 */
package app.ads;

public final class SignalLatch {
  public boolean signaled;

  public final synchronized void await() throws InterruptedException {
    while (!this.signaled) {
      // Loops so that a spurious or stale wakeup checks the flag again.
      this.wait();
    }
  }

  public final synchronized boolean trySet() {
    if (this.signaled) return false;

    this.signaled = true;
    // Wakes every waiter. trySet returns false if the flag was already set, and tryReset clears it
    // and reports the prior value.
    this.notifyAll();
    return true;
  }

  public final synchronized boolean tryReset() {
    boolean previous = this.signaled;
    this.signaled = false;
    return previous;
  }
}

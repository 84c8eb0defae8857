/*
 * A reusable flag guarded by the object's monitor. trySignal sets it and wakes all waiters, the
 * await methods block until it is set, and consume reads and clears it.
 */
package app.ads;

public final class BooleanLatch {
    public final LatchOwner owner;
    public boolean signaled;

    public BooleanLatch(LatchOwner latchOwner) {
        this.owner = latchOwner;
    }

    public final synchronized boolean isSignaled() {
        return this.signaled;
    }

    public final synchronized void await() throws InterruptedException {
        while (!this.signaled) {
            wait();
        }
    }

    /**
     * Reading and clearing happen in one synchronized step, so only one caller sees true for each
     * signal.
     */
    public final synchronized boolean consume() {
        boolean z;
        z = this.signaled;
        this.signaled = false;
        return z;
    }

    public final synchronized boolean trySignal() {
        if (this.signaled) {
            return false;
        }
        this.signaled = true;
        notifyAll();
        return true;
    }

    /**
     * An interrupt during the wait is remembered and restored once the flag is set, so callers
     * still see it.
     */
    public final synchronized void awaitUninterruptibly() {
        boolean z = false;
        while (!this.signaled) {
            try {
                wait();
            } catch (InterruptedException e) {
                z = true;
            }
        }
        if (z) {
            Thread.currentThread().interrupt();
        }
    }
}

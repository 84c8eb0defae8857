/*
 * Calls Jx$ on the target every 250 ms through DebugHelper.handler until paused; pause sets the
 * flag and makes one more call, and resume clears it and restarts the loop.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzchf;

import ads.core.DebugHelper;

public final class RefreshTask implements Runnable {
    public boolean paused = false;
    public final zzchf target;

    public RefreshTask(zzchf worker) {
        this.target = worker;
    }

    public final void pause() {
        this.paused = true;
        this.target.Jx$();
    }

    public final void resume() {
        this.paused = false;
        scheduleNext();
    }

    @Override
    public final void run() {
        // A post still pending when pause is called sees the flag here and ends the loop without
        // calling Jx$.
        if (!this.paused) {
            this.target.Jx$();
            scheduleNext();
        }
    }

    public final void scheduleNext() {
        // Removing pending posts first leaves at most one scheduled run of this task, so repeated
        // resume calls do not stack.
        DebugHelper.handler.removeCallbacks(this);
        DebugHelper.handler.postDelayed(this, 250);
    }
}

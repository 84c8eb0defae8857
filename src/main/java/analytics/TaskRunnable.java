/*
 * The Runnable that DelayedTask posts. On the main thread it reposts itself instead of firing.
 * Elsewhere it clears the owner's scheduled time and calls fire only if the task was still
 * scheduled, so a cancelled task does not fire.
 */
package analytics;

import android.os.Looper;

public final class TaskRunnable implements Runnable {
    public final DelayedTask owner;

    public TaskRunnable(DelayedTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread, hand this task over to the client manager
            DelayedTask.getAnalytics(owner).getClientManager().post(this);
            return;
        }
        // The state is read before it is cleared, so a cancel that zeroed the time between post
        // and run is detected.
        boolean isCurrentlyScheduled = owner.isScheduled();
        DelayedTask.resetScheduledTime(owner, 0L);
        if (isCurrentlyScheduled) {
            owner.fire();
        }
    }
}

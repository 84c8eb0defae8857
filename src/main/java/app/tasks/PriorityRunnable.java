package app.tasks;

import android.os.Process;

/** A {@link Runnable} that runs the wrapped one at the default thread priority; the priority argument is not used. */
public final class PriorityRunnable implements Runnable {
  public final Runnable runnable;

  public PriorityRunnable(Runnable runnable, final int priority) {
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    // Android sets the priority of the calling thread, so this must run here, before the wrapped
    // work.
    Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
    runnable.run();
  }
}

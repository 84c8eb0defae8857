/*
 * When run, fails a pending request task with IOException "TIMEOUT".
 */
package app.rpc;

import android.util.Log;

import tasks.TaskCompletionSource;

import java.io.IOException;

public final class ResponseTimeoutTask implements Runnable {

  public final TaskCompletionSource task;

  public ResponseTimeoutTask(TaskCompletionSource taskCompletionSource) {
    this.task = taskCompletionSource;
  }

  @Override
  public final void run() {
    // trySetException returns false if the task already completed, so a late timer neither
    // overrides a reply nor logs.
    if (this.task.trySetException(new IOException("TIMEOUT"))) {
      Log.w("Rpc", "No response");
    }
  }
}

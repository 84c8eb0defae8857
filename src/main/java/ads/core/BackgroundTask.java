package ads.core;

import app.ads.AdExecutors;
import app.ads.ListenableFuture;

/**
 * Contains a task to be executed on a background thread. See
 * {@link BackgroundTask#start}. Usage:
 *
 * BackgroundTask task = new BackgroundTask() {
 *   ...
 * };
 * ListenableFuture handle = task.start();
 */
public abstract class BackgroundTask {

  /**
   * Created once per task, so every start() submits this same runnable.
   */
  public final Runnable runnable = new LoaderRunnable(this);

  /**
   * Thread that executes the task.
   **/
  public volatile Thread thread;

  /**
   * The field is volatile, so a thread set here is visible to other threads reading it.
   */
  public static void setThread(BackgroundTask task, Thread thread) {
    task.thread = thread;
  }

  /**
   * Executes on a background thread. See {@link AdExecutors#defaultExecutor}.
   */
  public abstract void execute();

  public BackgroundTask() {}

  /**
   * Each call submits again and returns a future for that submission.
   */
  public ListenableFuture start() {
    return AdExecutors.defaultExecutor.submitRunnable(runnable);
  }
}

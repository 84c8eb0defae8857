/*
 * Records the current thread on its owner task through BackgroundTask.setThread, then runs that
 * task's execute on the same thread.
 */
package ads.core;

public final class LoaderRunnable implements Runnable {
  public final BackgroundTask owner;

  public LoaderRunnable(BackgroundTask owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    BackgroundTask.setThread(owner, Thread.currentThread());
    owner.execute();
  }
}

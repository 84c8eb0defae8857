/*
 * Resets the selector, then discards every queue held by the registry to its end.
 */
package app.ads;

public final class ReleaseTask
    implements Runnable {
  public final ExtractorSelector listener;
  public final CallbackRegistry manager;

  @Override
  public final void run() {
    listener.reset();

    // The size is read once; each queue is then fetched by index.
    int size = CallbackRegistry.getQueues(manager).size();
    for (int i = 0; i < size; ++i) {
      CallbackRegistry.getQueues(manager).valueAt(i).discardToEnd();
    }
  }

  public ReleaseTask(CallbackRegistry manager, ExtractorSelector listener) {
    this.manager = manager;
    this.listener = listener;
  }
}

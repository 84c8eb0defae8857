package app.ads;

public final class ReleaseTask
    implements Runnable {
  public final CacheWriter listener;
  public final CallbackRegistry manager;

  @Override
  public final void run() {
    listener.flush();

    int size = CallbackRegistry.getQueues(manager).size();
    for (int i = 0; i < size; ++i) {
      CallbackRegistry.getQueues(manager).valueAt(i).release();
    }
  }

  public ReleaseTask(CallbackRegistry manager, CacheWriter listener) {
    this.manager = manager;
    this.listener = listener;
  }
}

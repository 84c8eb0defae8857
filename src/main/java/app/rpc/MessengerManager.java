package app.rpc;

import android.content.Context;
import android.os.Bundle;

import app.tasks.NamedThreadFactory;
import tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Sends requests to the services app's registration service over one shared IpcConnection, which
 * binds on demand. Connection work and request timeouts run on a single scheduler thread.
 */
public final class MessengerManager {
  public static MessengerManager instance;

  public final Context context;
  public final ScheduledExecutorService scheduler;
  public IpcConnection connection;
  public int nextRequestId = 1;

  public MessengerManager(Context context, ScheduledExecutorService scheduler) {
    this.context = context.getApplicationContext();
    this.scheduler = scheduler;
    this.connection = new IpcConnection(this, null);
  }

  public static synchronized MessengerManager getInstance(Context context) {
    if (instance == null) {
      instance = new MessengerManager(context, Executors.unconfigurableScheduledExecutorService(
          Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
    }
    return instance;
  }

  public static Context getContext(MessengerManager manager) {
    return manager.context;
  }

  public static ScheduledExecutorService getScheduler(MessengerManager manager) {
    return manager.scheduler;
  }

  /**
   * The task gets the service's response bundle, or fails with a TouchHost.
   */
  public Task<Bundle> sendMessage(int what, Bundle data) {
    return enqueue(new StringValue<Bundle>(nextRequestId(), what, data));
  }

  public synchronized int nextRequestId() {
    return nextRequestId++;
  }

  /**
   * A connection that is unbinding or closed takes no more requests, so a new one is started.
   */
  public synchronized <T> Task<T> enqueue(StringValue<T> request) {
    if (!connection.enqueue(request)) {
      connection = new IpcConnection(this, null);
      connection.enqueue(request);
    }
    return request.source.getTask();
  }
}

/*
 * Manages one service binding and the requests sent over it, tracked by the state field. enqueue
 * starts a bind from idle and queues requests while binding or bound. Requests wait in
 * pendingQueue until sent and in pendingResponses, keyed by request id, until they are answered,
 * timed out or failed. closeWithFailure fails both collections with one TouchHost error and moves
 * to state 4, after which enqueue refuses new work. Send and connect handling run as tasks posted
 * to the manager's scheduler.
 */
package app.rpc;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import app.common.Preconditions;
import app.measurement.LooperHandler;
import tracking.ConnectionTracker;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public final class IpcConnection implements ServiceConnection {
  // 0 idle, 1 binding, 2 bound, 3 unbinding, 4 disconnected.
  public int state;
  public final MessengerManager manager;
  public final Queue<StringValue<?>> pendingQueue;
  public final SparseArray<StringValue<?>> pendingResponses;
  public final Messenger incomingMessenger;
  public Completer delegate;

  public IpcConnection(MessengerManager manager, IpcUtils utils) {
    this.manager = manager;
    this.state = 0;
    Handler.Callback callback = new IncomingCallback(this);
    this.incomingMessenger = new Messenger(new LooperHandler(Looper.getMainLooper(), callback));
    this.pendingQueue = new ArrayDeque<>();
    this.pendingResponses = new SparseArray<>();
  }

  /**
   * Scheduled 30 seconds after a bind call succeeds. It does nothing once the connection has left
   * state 1, so a bind that finished or failed in time is unaffected.
   */
  public final synchronized void onBindTimeout() {
    if (state == 1) {
      disconnect(1, "Timed out while binding");
    }
  }

  public final synchronized void disconnect(int reason, String message) {
    closeWithFailure(reason, message, null);
  }

  /**
   * Returns false only in states 3 and 4, so the caller must route the request elsewhere. In state
   * 0 the request is queued before binding, so a failed bind fails it along with the rest, and the
   * method still returns true.
   */
  public final synchronized boolean enqueue(final StringValue<?> stringValue) {
    int i = this.state;
    if (i == 0) {
      this.pendingQueue.add(stringValue);
      Preconditions.checkState(this.state == 0);
      if (Log.isLoggable("MessengerIpcClient", 2)) {
        Log.v("MessengerIpcClient", "Starting bind to GmsCore");
      }
      this.state = 1;
      Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
      intent.setPackage("com.google.android.gms");
      try {
        if (!ConnectionTracker.getInstance().bindService(MessengerManager.getContext(manager), intent, this, 1)) {
          disconnect(0, "Unable to bind to service");
        } else {
          MessengerManager.getScheduler(manager).schedule(this::onBindTimeout, 30, TimeUnit.SECONDS);
        }
      } catch (SecurityException e) {
        closeWithFailure(0, "Unable to bind to service", e);
      }
    } else if (i == 1) {
      this.pendingQueue.add(stringValue);
    } else if (i != 2) {
      return false;
    } else {
      this.pendingQueue.add(stringValue);
      // Already bound, so the new request is sent at once by posting a ServiceBroker task.
      drainQueue();
    }
    return true;
  }

  public final void drainQueue() {
    MessengerManager.getScheduler(manager).execute(new ServiceBroker(this));
  }

  public final synchronized void unbindIfIdle() {
    // Unbinds only from state 2 with both collections empty. State 3 marks the unbind, so a later
    // closeWithFailure moves to 4 without unbinding twice.
    if (this.state == 2 && this.pendingQueue.isEmpty() && this.pendingResponses.size() == 0) {
      if (Log.isLoggable("MessengerIpcClient", 2)) {
        Log.v("MessengerIpcClient", "Finished handling requests, unbinding");
      }
      this.state = 3;
      ConnectionTracker.getInstance().unbindService(MessengerManager.getContext(manager), this);
    }
  }

  /**
   * Called through TimeoutTask. A request already answered or failed is no longer in
   * pendingResponses and is ignored. Timeouts fail with code 3, while this class uses 0 for bind
   * failures and 1 for bind timeouts.
   */
  public final synchronized void onRequestTimeout(int requestId) {
    final StringValue request = this.pendingResponses.get(requestId);
    if (request != null) {
      StringBuilder sb = new StringBuilder(31);
      sb.append("Timing out request: ").append(requestId);
      Log.w("MessengerIpcClient", sb.toString());
      this.pendingResponses.remove(requestId);
      request.fail(new TouchHost(3, "Timed out waiting for response", null));
      unbindIfIdle();
    }
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    if (Log.isLoggable("MessengerIpcClient", 2)) {
      Log.v("MessengerIpcClient", "Service connected");
    }
    // Binder handling is posted to the scheduler as a NullValue task rather than run inside this
    // callback.
    MessengerManager.getScheduler(manager).execute(new NullValue(this, iBinder));
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    if (Log.isLoggable("MessengerIpcClient", 2)) {
      Log.v("MessengerIpcClient", "Service disconnected");
    }
    // Disconnect handling is posted likewise, as a ClientTracker task.
    MessengerManager.getScheduler(manager).execute(new ClientTracker(this));
  }

  /**
   * Throws IllegalStateException in state 0. State 4 is left unchanged, so repeated calls do
   * nothing further.
   */
  public final synchronized void closeWithFailure(int code, String msg, Throwable cause) {
    if (Log.isLoggable("MessengerIpcClient", 3)) {
      String valueOf = String.valueOf(msg);
      Log.d("MessengerIpcClient", valueOf.length() != 0 ? "Disconnected: ".concat(valueOf) : new String("Disconnected: "));
    }
    int i = this.state;
    if (i != 0) {
      if (i == 1 || i == 2) {
        if (Log.isLoggable("MessengerIpcClient", 2)) {
          Log.v("MessengerIpcClient", "Unbinding service");
        }
        this.state = 4;
        ConnectionTracker.getInstance().unbindService(MessengerManager.getContext(manager), this);
        // One TouchHost holding the caller's code, message and cause is shared by every failed
        // request.
        TouchHost touchHost = new TouchHost(code, msg, cause);
        for (StringValue<?> request : this.pendingQueue) {
          request.fail(touchHost);
        }
        this.pendingQueue.clear();
        for (int index = 0; index < this.pendingResponses.size(); index++) {
          this.pendingResponses.valueAt(index).fail(touchHost);
        }
        this.pendingResponses.clear();
      } else if (i != 3) {
      } else {
        // Already unbinding through unbindIfIdle, so no second unbind is issued.
        this.state = 4;
      }
    } else {
      throw new IllegalStateException();
    }
  }
}

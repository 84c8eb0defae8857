package app.ads;

import android.os.RemoteException;

/**
 * Passes the adapter statuses of an {@link AdapterInitializer} to a {@link ResultCallback}.
 */
public final class ResultRunnable implements Runnable {
  public final AdapterInitializer source;
  public final ResultCallback callback;

  public ResultRunnable(AdapterInitializer source, ResultCallback callback) {
    this.source = source;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // A RemoteException from this call is logged with an empty message and dropped, so it does not
    // leave run.
    try {
      callback.onResult(source.getAdapterStatuses());
    } catch (RemoteException e) {
      AdLog.warn("", e);
    }
  }
}

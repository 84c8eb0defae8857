/*
 * Turns the outcome of a Bundle task into a plain value or an exception. Success yields the
 * Bundle. Any failure is logged at debug level and rethrown as IOException
 * "SERVICE_NOT_AVAILABLE", carrying the original cause.
 */
package app.rpc;

import android.os.Bundle;
import android.util.Log;

import tasks.Continuation;
import tasks.Task;

import java.io.IOException;

// returns bundle self as result.
public final class BundleResponseParser implements Continuation {
  public static final BundleResponseParser INSTANCE = new BundleResponseParser();

  @Override
  public final Object then(Task task) throws IOException {
    if (task.isSuccessful()) {
      return (Bundle) task.getResult();
    }
    if (Log.isLoggable("Rpc", 3)) {
      String valueOf = String.valueOf(task.getException());
      Log.d("Rpc", new StringBuilder(22 + valueOf.length()).append("Error making request: ").append(valueOf).toString());
    }
    throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
  }
}

package app.rpc;

import android.os.Bundle;

import tasks.TaskCompletionSource;

/**
 * A request waiting to be sent or answered: its id, message code and payload, and the task its
 * answer or failure completes.
 */
public class StringValue<T> {
  public final int requestId;
  public final int what;
  public final Bundle data;
  public final TaskCompletionSource<T> source = new TaskCompletionSource<>();

  public StringValue(int requestId, int what, Bundle data) {
    this.requestId = requestId;
    this.what = what;
    this.data = data;
  }

  public void fail(TouchHost failure) {
    source.trySetException(failure);
  }

  @SuppressWarnings("unchecked")
  public void complete(Bundle response) {
    source.trySetResult((T) response);
  }
}

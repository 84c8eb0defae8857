package app.ads;

import android.os.AsyncTask;

/**
 * Background task that hands itself to its listener once it has finished.
 */
public abstract class ResponseTask extends AsyncTask {

  public final RequestConfig requestConfig;

  public ResponseTaskListener listener;

  public ResponseTask(RequestConfig requestConfig, byte[] bytes) {
    this.requestConfig = requestConfig;
  }

  /**
   * The response string is not handed on; the listener gets the task itself. Nothing happens when
   * no listener is set.
   */
  public void deliverResult(String response) {
    ResponseTaskListener resultCallback = listener;
    if (resultCallback != null) {
      resultCallback.onResult(this);
    }
  }

  @Override
  public void onPostExecute(Object response) {
    // The cast expects the background result to be a String or null; any other type throws
    // ClassCastException.
    deliverResult((String) response);
  }

  /** Sets the listener for this task. */
  public final void setListener(ResponseTaskListener listener) {
    this.listener = listener;
  }
}

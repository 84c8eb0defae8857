/*
 * On a load error, logs the URL and error details as a warning. It then completes the callback
 * with a null result instead of an exception.
 */
package ads.core;

import app.ads.AdLog;
import sponge.ErrorInfo;
import sponge.ErrorListener;

public final class UrlLoadErrorHandler implements ErrorListener {
  public final String url;
  public final ResultFuture callback;

  public UrlLoadErrorHandler(AdStorage adStorage, String url, ResultFuture callback) {
    this.url = url;
    this.callback = callback;
  }

  @Override
  public final void onError(ErrorInfo info) {
    AdLog.warn("Failed to load URL: " + this.url + "\n" + info.toString());
    callback.setResult(null);
  }
}

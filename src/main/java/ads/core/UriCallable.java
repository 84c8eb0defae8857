/*
 * Wraps DebugHelper.parseQuery for the stored Uri as a Callable, so the parse can run on an
 * executor and call returns its result.
 */
package ads.core;

import android.net.Uri;

import java.util.concurrent.Callable;

import ads.ServiceLocator;

public final class UriCallable implements Callable {
  public final Uri uri;

  public UriCallable(Uri uri) {
    this.uri = uri;
  }

  @Override
  public final Object call() {
    ServiceLocator.getViewUtils();
    return DebugHelper.parseQuery(uri);
  }
}

package ads.core;

import android.content.Context;

import ads.ServiceLocator;
import app.ads.UrlAllowList;

/**
 * {@link UrlAllowList} that passes the url to {@link DebugHelper} together with the stored
 * {@link Context} and key, and always allows it.
 */
public final class ContextStringCallback implements UrlAllowList {
  public final Context context;
  public final String key;

  public ContextStringCallback(Context context, String key) {
    this.context = context;
    this.key = key;
  }

  @Override
  public final boolean isUrlAllowed(String url) {
    ServiceLocator.getViewUtils().sendSignal(context, key, url);
    // Returns true whatever the validation does, so no url is ever rejected here.
    return true;
  }
}

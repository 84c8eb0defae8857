/*
 * Applies a fixed set of WebView settings when called and returns true. It sets a database path
 * under the app's database directory, turns database and DOM storage on, allows pinch zoom without
 * on-screen controls, and turns content access off.
 */
package ads.core;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

import ads.client.AdServiceRegistry;
import app.ads.FeatureFlags3;

public final class WebSettingsConfigurator implements Callable {
  public final WebSettings settings;
  public final Context context;

  public WebSettingsConfigurator(WebSettings settings, Context context) {
    this.settings = settings;
    this.context = context;
  }

  @Override
  public final Object call() {
    settings.setDatabasePath(
        context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setDisplayZoomControls(false);
    settings.setBuiltInZoomControls(true);
    settings.setSupportZoom(true);
    // Text zoom is pinned to 100 percent only when FIXED_TEXT_ZOOM is true; otherwise the existing
    // text zoom is left unchanged.
    if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.FIXED_TEXT_ZOOM)) {
      settings.setTextZoom(100);
    }
    settings.setAllowContentAccess(false);
    return true;
  }
}

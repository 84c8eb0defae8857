package ads.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import browser.BrowserIntent;
import browser.Tracker;
import sponge.BrowserHelper;
import app.ads.ConnectionListener;
import app.ads.CustomTabsConnector;

/**
 * Once the connector is connected, opens the uri with an intent bound to the default browser
 * package and then unbinds the connector from the activity.
 * See {@link BrowserHelper#getDefaultBrowserPackage}.
 */
public final class IntentLauncher implements ConnectionListener {
  public final CustomTabsConnector connector;
  public final Context context;
  public final Uri uri;

  public IntentLauncher(
      DebugHelper debugHelper, CustomTabsConnector connector, Context context, Uri uri) {
    this.connector = connector;
    this.context = context;
    this.uri = uri;
  }

  @Override
  public final void onConnected() {
    final Tracker session = connector.getSession();
    final BrowserIntent.Builder builder = new BrowserIntent.Builder(session);
    final BrowserIntent intent = builder.build();

    // A null package clears the restriction, letting the system pick the handler.
    final String packageName = BrowserHelper.getDefaultBrowserPackage(context);
    // Restricts the intent to the default browser package, so no other app or chooser opens the
    // uri.
    intent.intent.setPackage(packageName);

    intent.launch(context, uri);
    // Requires an Activity context, as the cast fails otherwise; unbinding happens only after
    // launching.
    connector.unbind((Activity) context);
  }
}

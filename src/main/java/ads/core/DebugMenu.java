package ads.core;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The debug menu the app opens for one of its ad units (MobileAdsManager.openDebugMenu): a dialog
 * on the given context that names the ad unit and the SDK version, with a button to the support page.
 */
public final class DebugMenu {
  public final Context context;
  public String adUnitId;
  public String version;

  public DebugMenu(Context context) {
    this.context = context;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void show() {
    new AlertDialog.Builder(context)
        .setTitle("Debug menu")
        .setMessage("Ad unit: " + adUnitId + "\nSDK version: " + version)
        .setPositiveButton(android.R.string.ok, null)
        .setNeutralButton("Troubleshooting", new SupportLinkClickListener(this))
        .create()
        .show();
  }
}

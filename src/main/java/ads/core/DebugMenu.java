package ads.core;

import android.app.AlertDialog;
import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import ads.ServiceLocator;
import app.ads.AdExecutors;

/**
 * The debug menu the app opens for one of its ad units (MobileAdsManager.openDebugMenu): a dialog
 * on the given context that offers the in-app preview (links this device to the ad unit when the
 * server says it is linked) and troubleshooting (debug mode for the ad unit). The chosen check asks
 * the server off the main thread, where the request queue delivers its answer, and shows the
 * outcome in the debug dialog.
 */
public final class DebugMenu {
  public static final String[] ITEMS = {"Creative preview", "Troubleshooting"};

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
    AtomicInteger selected = new AtomicInteger(-1);
    new AlertDialog.Builder(context)
        .setTitle("Debug menu: " + adUnitId)
        .setSingleChoiceItems(ITEMS, -1, new DialogSelectionListener(selected))
        .setPositiveButton("Select", (dialog, which) -> select(selected.get()))
        .setNegativeButton(android.R.string.cancel, null)
        .create()
        .show();
  }

  /** Runs the check of the chosen item; nothing is chosen below 0. */
  public void select(int item) {
    if (item < 0) {
      return;
    }
    DebugSignalsManager signals = ServiceLocator.getAdConfig();
    AdExecutors.defaultExecutor.execute(() -> {
      String message;
      if (item == 0) {
        message = signals.fetchInAppPreviewStatus(context, adUnitId, version) && signals.isDebugModeOn()
            ? "This device is linked for in app preview." : "This device is not linked for in app preview.";
      } else {
        message = signals.checkDebugMode(context, adUnitId, version)
            ? "Troubleshooting is on for this ad unit." : "Troubleshooting is off for this ad unit.";
      }
      signals.showDebugDialog(context, message, true, true);
    });
  }
}

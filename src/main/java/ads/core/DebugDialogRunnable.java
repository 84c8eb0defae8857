package ads.core;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows DebugSignalsManager's debug message (the ad inspector's error) in a dialog on the main
 * thread: cancelable says whether back or an outside touch closes it, withButton adds an OK button.
 */
public final class DebugDialogRunnable implements Runnable {
  public final DebugSignalsManager manager;
  public final Context context;
  public final String message;
  public final boolean cancelable;
  public final boolean withButton;

  public DebugDialogRunnable(DebugSignalsManager manager, Context context, String message,
      boolean cancelable, boolean withButton) {
    this.manager = manager;
    this.context = context;
    this.message = message;
    this.cancelable = cancelable;
    this.withButton = withButton;
  }

  @Override
  public void run() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable);
    if (withButton) {
      builder.setPositiveButton(android.R.string.ok, null);
    }
    builder.create().show();
  }
}

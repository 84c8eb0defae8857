/*
 * Dialog cancel listener that forwards each cancellation to an overlay callback when one was
 * given.
 */
package app.ads;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {

  public final com.google.android.gms.ads.internal.overlay.AdOverlay callback;

  public CancelListener(com.google.android.gms.ads.internal.overlay.AdOverlay callback) {
    this.callback = callback;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    // A null callback turns cancellation into a no-op.
    if (callback != null) {
      callback.XJC2();
    }
  }
}

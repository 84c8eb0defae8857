/*
 * Dialog button listener that opens a fixed help page through DebugHelper.openUrl, using the
 * owning DebugMenu's context, whichever button was pressed.
 */
package ads.core;

import android.content.DialogInterface;
import android.net.Uri;

import ads.ServiceLocator;

public final class SupportLinkClickListener implements DialogInterface.OnClickListener {

  public final DebugMenu owner;

  public SupportLinkClickListener(DebugMenu owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ServiceLocator.getViewUtils();
    DebugHelper.openUrl(owner.context,
            Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
  }
}

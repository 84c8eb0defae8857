/*
 * Dialog button listener that dismisses its owning DialogController whichever button is pressed,
 * ignoring both the dialog and the button index.
 */
package ads.core;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

  public final DialogController owner;

  public DialogClickHandler(DialogController owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    owner.dismiss();
  }
}

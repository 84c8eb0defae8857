/*
 * Stores the index of each clicked dialog item in an AtomicInteger shared with the caller, so the
 * last click can be read after the dialog closes.
 */
package ads.core;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

// Listener for DialogInterface.OnClickListener that remembers the selected value
public final class DialogSelectionListener implements DialogInterface.OnClickListener {
  public final AtomicInteger selectedIndex;

  public DialogSelectionListener(AtomicInteger selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  @Override
  public final void onClick(DialogInterface dialog, int index) {
    selectedIndex.set(index);
  }
}

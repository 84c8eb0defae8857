package ads.core;

import android.content.DialogInterface;

/** No operation instance of Click Listener. */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
  /**
   * Stateless, so one shared instance serves every dialog.
   */
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // NO-OP
  }
}

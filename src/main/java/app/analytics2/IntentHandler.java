/*
 * Callback that takes the Context and Intent passed to onReceive.
 */
package app.analytics2;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {

  void onReceive(Context context, Intent intent);
}

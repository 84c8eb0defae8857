/*
 * Callback that receives one event as origin, name, parameter bundle and time in milliseconds.
 */
package app.analytics2;

import android.os.Bundle;

public interface EventSink {

  void onEvent(String origin, String eventName, Bundle eventParams, long timeMillis);
}

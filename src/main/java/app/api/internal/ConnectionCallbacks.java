/*
 * Receives notice that a connection came up, with a Bundle, or was suspended.
 */
package app.api.internal;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);
    void onConnectionSuspended(int i);
}

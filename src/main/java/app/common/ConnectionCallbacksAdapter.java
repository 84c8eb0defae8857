/*
 * Bridges ServiceClient connection events to an app.api.internal ConnectionCallbacks. Each
 * connected and suspended call is forwarded unchanged to the single delegate given at
 * construction.
 */
package app.common;

import android.os.Bundle;

import app.api.internal.ConnectionCallbacks;

public final class ConnectionCallbacksAdapter implements ServiceClient.ConnectionCallbacks {
    public final ConnectionCallbacks delegate;

    public ConnectionCallbacksAdapter(ConnectionCallbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.delegate.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        this.delegate.onConnected(connectionHint);
    }
}

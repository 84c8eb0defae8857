package app.api.internal;

import app.api.Api;

/**
 * Holds a registered listener together with its unregister action.
 */
public final class RegistrationHolder {
    public ListenerHolder<Api.ClientMarker, ?> listener;
    /**
     * Run for every registration when the connection is suspended.
     */
    public Runnable unregister;
}

/*
 * Empty abstract base typed by an Api.ClientMarker and a listener type.
 */
package app.api.internal;

import app.api.Api;

public abstract class ListenerHolder<A extends Api.ClientMarker, L> {
}

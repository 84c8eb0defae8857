/*
 * Implements Listener without adding any members or behavior.
 */
package app.ads;

import app.listener.Listener;

public final class NoopListener implements Listener {
}

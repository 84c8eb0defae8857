/*
 * Implements Listener while declaring nothing itself, so it adds no behavior of its own.
 */
package app.ads;

import app.listener.Listener;

public final class EmptyListener implements Listener {
}

/*
 * Implements Listener and adds no members of its own.
 */
package app.phenotype.flags;

import app.listener.Listener;

public final class NoOpListener implements Listener {
}

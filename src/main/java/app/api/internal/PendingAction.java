/*
 * Abstract unit of work whose subclasses define what run does.
 */
package app.api.internal;

public abstract class PendingAction {
   public abstract void run();
}

/*
 * Deferred task that stops the captured session through the owner's diagnostics reset owner, then
 * clears the owner's logged screen.
 */
package app.analytics2;

public final class ClearSessionRunnable implements Runnable {
    public final ScreenTracker owner;
    public final long sessionId;

    public ClearSessionRunnable(ScreenTracker owner, long sessionId) {
        this.owner = owner;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        ScreenTracker tracker = owner;
        tracker.module.getDiagnostics().resetOwner.stopSession(sessionId);
        owner.loggedScreen = null;
    }
}

package app.analytics2;

import android.os.Bundle;

/**
 * Sessions of the engine: a session starts when the app comes to the foreground after the session
 * timeout, after a reset, or when an event asks for it; its id (_sid) is its start in seconds and
 * its number (_sno) counts the sessions, kept in the engine's preferences across restarts.
 */
public final class SessionController {
    public final MeasurementService owner;

    public SessionController(MeasurementService owner) {
        this.owner = owner;
    }

    /**
     * Starts a session at time, or with extend only refreshes the active one's pause time.
     */
    public final void startSession(long time, boolean extend) {
        owner.assertOnExecutor();
        MeasurementPreferences storage = owner.module.getStorage();
        boolean expired = storage.lastPauseTime.getValue() == 0L || storage.isSessionExpired(time);
        if (extend && !expired && !storage.startNewSession.getValue()) {
            storage.lastPauseTime.setValue(time);
            return;
        }
        storage.startNewSession.setValue(false);
        storage.lastPauseTime.setValue(time);
        if (!owner.module.isCollectionEnabled()) {
            return;
        }
        long sessionId = time / 1000L;
        long sessionNumber = storage.sessionNumber.getValue() + 1;
        storage.sessionNumber.setValue(sessionNumber);
        MeasurementManager lifecycle = owner.module.getLifecycle();
        lifecycle.setUserProperty("auto", "_sid", sessionId, time);
        lifecycle.setUserProperty("auto", "_sno", sessionNumber, time);
        Bundle params = new Bundle();
        params.putLong("_sid", sessionId);
        lifecycle.logEventWithTimestamp("auto", "_s", time, params);
    }

    /**
     * Called when the app comes to the foreground: starts a session if none is active.
     */
    public final void onForeground(long time) {
        MeasurementPreferences storage = owner.module.getStorage();
        if (storage.startNewSession.getValue() || storage.lastPauseTime.getValue() == 0L || storage.isSessionExpired(time)) {
            startSession(time, false);
        }
    }

    /**
     * The next time the app comes to the foreground starts a new session.
     */
    public final void reset() {
        owner.assertOnExecutor();
        owner.module.getStorage().startNewSession.setValue(true);
    }
}

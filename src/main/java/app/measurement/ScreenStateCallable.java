/*
 * Captures a SessionState and, when called, returns a new SessionSnapshot built from its
 * sessionData at call time.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ScreenStateCallable implements Callable {
    public final SessionState state;

    public ScreenStateCallable(SessionState state) {
        this.state = state;
    }

    @Override
    public final Object call() {
        SessionState state = this.state;
        return new SessionSnapshot(state.sessionData);
    }
}

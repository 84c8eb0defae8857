package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** The measurement sessions between their start and their finish. */
public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();
    public final ArrayList<MeasurementSession> activeSessions = new ArrayList<>();

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }

    public final synchronized void add(MeasurementSession session) {
        if (!activeSessions.contains(session)) {
            activeSessions.add(session);
        }
    }

    public final synchronized void remove(MeasurementSession session) {
        activeSessions.remove(session);
    }

    /** A copy, so a session may finish while the caller goes through them. */
    public final synchronized Collection<MeasurementSession> getActiveSessions() {
        return Collections.unmodifiableList(new ArrayList<>(activeSessions));
    }
}

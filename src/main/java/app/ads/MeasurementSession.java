package app.ads;

/** A started measurement session, as the SessionRegistry keeps it. */
public interface MeasurementSession {
    /** The publisher through which the session's script hears the session's state. */
    SessionPublisher getPublisher();
}

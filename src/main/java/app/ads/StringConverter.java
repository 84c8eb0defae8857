package app.ads;

/** Reads one value from the measurement service. */
public interface StringConverter {
    Object convert(RemoteService service);
}

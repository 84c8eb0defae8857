package app.ads;

/** Writes what it holds into a request's JSON object (passed as Object). */
public interface JsonApplier {
    void applyTo(Object json);
}

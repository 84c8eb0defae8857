package app.ads;

/**
 * Writes its values into a Bundle under its own keys.
 */
public interface BundleWriter {
    void writeTo(Object bundle);
}

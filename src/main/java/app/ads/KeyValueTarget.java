package app.ads;

/** Takes a key and its value. */
public interface KeyValueTarget {
    void set(String key, String value);
}

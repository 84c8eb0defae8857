package app.ads;

/** Turns a key and its value into the string to keep for that key. */
public abstract class Parser {
    public abstract String transform(String key, String value);
}

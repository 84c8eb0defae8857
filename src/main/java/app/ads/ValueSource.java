package app.ads;

/** A source of one value, as ValueHolder gives it. */
public interface ValueSource {
    Object getValue();
}

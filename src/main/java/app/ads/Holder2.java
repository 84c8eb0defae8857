package app.ads;

/** Holds a value that providers hand on. */
public interface Holder2 {
    Value get();
}

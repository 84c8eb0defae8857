package app.ads;

/** Marks the shared singletons that stand for one fixed value. */
public interface Factory {
}

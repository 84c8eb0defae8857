package app.ads;

/** The type of the shared stateless singletons (DefaultFactory, NullFactory, DefaultInstance). */
public interface Factory {
}

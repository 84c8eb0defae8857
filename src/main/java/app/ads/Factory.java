package app.ads;

/** The type of the shared stateless factory instances (DefaultFactory, NullFactory). */
public interface Factory {
}

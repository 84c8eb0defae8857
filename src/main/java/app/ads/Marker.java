package app.ads;

/** The type of the shared stateless holder instances (DefaultHolder2, Singletons). */
public interface Marker {
}

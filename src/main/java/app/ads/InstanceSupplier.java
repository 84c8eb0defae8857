package app.ads;

/** Marks the shared stateless instance holders (InstanceHolder, DefaultInstanceProvider). */
public interface InstanceSupplier {
}

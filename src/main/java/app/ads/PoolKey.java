package app.ads;

/** The key of one queue of an {@link AdPool}: equal requests give equal keys. */
public interface PoolKey {
}

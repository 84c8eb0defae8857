/*
 * Adds no members to ListenableFuture; it only fixes the value type V.
 */
package app.ads;

public interface TypedFuture<V> extends ListenableFuture<V> {
}

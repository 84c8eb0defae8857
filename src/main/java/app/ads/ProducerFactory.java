/*
 * Interface for anything that starts asynchronous work for a package request and returns its
 * future.
 */
package app.ads;

public interface ProducerFactory {
    ListenableFuture create(PackageRequest data);
}

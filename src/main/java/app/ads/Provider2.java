package app.ads;

/**
 * Supplies a value each time get is called: the provider that the ad components are wired from.
 */
public interface Provider2<T> {
    T get();
}

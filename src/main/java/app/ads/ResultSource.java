/*
 * Adds to ComponentSource one accessor that returns the ObserverAdapter acting as its sink.
 */
package app.ads;

public interface ResultSource extends ComponentSource {
    ObserverAdapter getSink();
}

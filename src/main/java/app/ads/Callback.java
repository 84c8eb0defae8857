/*
 * Callback with one method, onEvent, which takes no arguments and returns nothing.
 */
package app.ads;

public interface Callback {
    void onEvent();
}

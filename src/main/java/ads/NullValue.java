/*
 * Declares a listener with one callback for a successful load and one for an error.
 */
package ads;

public interface NullValue {
    void onError();

    void onLoaded();
}

/*
 * Declares a one-method callback that receives a CallbackResult.
 */
package app.ads;

public interface Callback3 {
    void onResult(CallbackResult result);
}

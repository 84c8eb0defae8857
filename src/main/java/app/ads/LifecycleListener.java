/*
 * Callback that receives a result object and, separately, a completion signal.
 */
package app.ads;

public interface LifecycleListener {
    void onResult(Object result);

    void onComplete();
}

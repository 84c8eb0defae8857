/*
 * Callback that receives a result together with its completion object.
 */
package app.ads;

public interface ResultCallback4 {
    void onResult(Result result, Completion completion);
}

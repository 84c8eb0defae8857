package app.ads;

/**
 * Callback invoked on completion.
 */
public interface CompletionCallback {

    void onComplete();

}  // END INTERFACE

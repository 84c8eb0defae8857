/*
 * Completion callback that adds an onReady notification.
 */
package app.ads;

public interface ReadyListener extends CompletionCallback {
  void onReady();
}

/*
 * Callback that receives a message string together with a URL.
 */
package app.ads;

public interface MessageListener {
  void onMessage(String url, String message);
}

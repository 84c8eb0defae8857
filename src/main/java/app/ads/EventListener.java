/*
 * Callback interface that receives each event as a single string.
 */
package app.ads;

public interface EventListener {

  void onEvent(String event);
}

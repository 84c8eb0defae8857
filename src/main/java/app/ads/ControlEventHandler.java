/*
 * Message handler that adjusts a web view's ad state according to which keys appear in the params
 * map.
 */
package app.ads;

import java.util.Map;

/** Handles start, stop and cancel messages for an ad's state. */
public final class ControlEventHandler implements GmsgHandler {
  @Override
  public final void handle(Object ref, Map params) {
    AdWebView adWebView = (AdWebView) ref;
    // Only keys are checked and only the first match acts, so a map holding both start and stop
    // just increments.
    if (params.keySet().contains("start")) {
      adWebView.getAdState().incrementPendingLoads();
    } else if (params.keySet().contains("stop")) {
      adWebView.getAdState().decrementPendingLoads();
    } else if (params.keySet().contains("cancel")) {
      adWebView.getAdState().abortLoad();
    }
  }
}

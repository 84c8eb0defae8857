package app.ads;

import java.util.Map;

/** Handles start, stop and cancel messages for an ad's state. */
public final class ControlEventHandler implements EventHandler {
  @Override
  public final void handle(Object ref, Map<String, String> params) {
    AdWebView adWebView = (AdWebView) ref;
    // Only keys are checked, not values. When several keys are present, start wins over stop, and
    // stop over cancel.
    if (params.keySet().contains("start")) {
      adWebView.getAdState().start();
    } else if (params.keySet().contains("stop")) {
      adWebView.getAdState().stop();
    } else if (params.keySet().contains("cancel")) {
      adWebView.getAdState().cancel();
    }
  }
}

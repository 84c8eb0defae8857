package app.ads;

import ads.core.VerboseLog;

/**
 * Ends the javascript session of the given object.
 */
public final class JavascriptSessionCloser implements ValueCallback2 {

  public JavascriptSessionCloser(SessionSettings settings) {}

  @Override
  public void accept(Object adWebViewObject) {
    // The object must be an EventHandlerRegistry. Other JsHost types throw ClassCastException.
    JsHost listeners = (JsHost) adWebViewObject;
    VerboseLog.logVerbose("Ending javascript session.");
    ((EventHandlerRegistry) listeners).unregisterAll();
  }
}

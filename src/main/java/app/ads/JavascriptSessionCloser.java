package app.ads;

/**
 * Ends the javascript session of the given object.
 */
public final class JavascriptSessionCloser implements ObjectConsumer {

  public JavascriptSessionCloser(SessionSettings settings) {}

  @Override
  public void accept(Object adWebViewObject) {
    // The object must be a JsSessionImpl. Other JsSession types throw ClassCastException.
    JsSession listeners = (JsSession) adWebViewObject;
    LogSupport.Logger.logVerbose("Ending javascript session.");
    ((JsSessionImpl) listeners).unregisterAll();
  }
}

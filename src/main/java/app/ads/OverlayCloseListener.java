/*
 * Start listener that marks the web view's ad state as loaded when started; a null ad state is
 * ignored.
 */
package app.ads;

public final class OverlayCloseListener implements StartListener {

  public final AdWebView adWebView;

  public OverlayCloseListener(AdWebView adWebView) {
    this.adWebView = adWebView;
  }

  @Override
  public final void startLoad() {
    if (adWebView.getAdState() != null) {
      adWebView.getAdState().markLoaded();
    }
  }
}

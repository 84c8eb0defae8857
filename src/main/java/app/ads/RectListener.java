package app.ads;

import android.graphics.Rect;

/** Passes the top-left corner of a received rectangle to the web view's ad state. */
public final class RectListener implements Callback3 {

  public final AdWebView overlay;

  public RectListener(AdWebView overlay) {
    this.overlay = overlay;
  }

  @Override
  public final void onResult(CallbackResult result) {
    AdWebView2 state = overlay.getAdState();
    Rect rect = result.rect;
    state.setSizeWithFlag(rect.left, rect.top, false);
  }
}

package app.ads;

public final class AdViewDismissListener implements DismissListener {
  public final AdWebView ad;

  public AdViewDismissListener(AdWebView ad) {
    this.ad = ad;
  }

  @Override
  public final void onDismissed() {
    AdWebView ad = this.ad;
    // A dismissal is ignored when the view has no ad state.
    if (ad.getAdState() != null) {
      ad.getAdState().triggerClickCallback();
    }
  }
}

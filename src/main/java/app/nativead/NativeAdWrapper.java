/*
 * Wraps a single NativeAdView, stored in a final field.
 */
package app.nativead;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdWrapper {
  public final NativeAdView view;

  public NativeAdWrapper(NativeAdView view) {
    this.view = view;
  }
}

/*
 * Holds one NativeAdView reference, fixed at construction.
 */
package app.nativead;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdHolder {
  public final NativeAdView view;

  public NativeAdHolder(NativeAdView view) {
    this.view = view;
  }
}

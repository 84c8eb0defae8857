package app.ads;

import android.view.View;

/**
 * Holds one slot's view, web view, format, index and two flags. All fields are final and set once
 * in the constructor.
 */
public final class AdSlotHolder {

  public final View view;
  public final AdWebView adConfig;
  public final VideoSpec adFormat;
  public final int slotIndex;
  public final boolean isTest;
  public final boolean isRewarded;

  public AdSlotHolder(
      View view,
      AdWebView adConfig,
      VideoSpec adFormat,
      int slotIndex,
      boolean isTest,
      boolean isRewarded) {
    this.view = view;
    this.adConfig = adConfig;
    this.adFormat = adFormat;
    this.slotIndex = slotIndex;
    this.isTest = isTest;
    this.isRewarded = isRewarded;
  }

  /** Returns the view this module is dealing with. */
  public final View getView() {
    return view;
  }

  /** Returns the ad format to be used for the view. */
  public final VideoSpec getAdFormat() {
    return adFormat;
  }

  /** Returns the slot index to be used for the view. */
  public final int getSlotIndex() {
    return slotIndex;
  }

  /** Returns the ad configuration to be used for the view. */
  public final AdWebView getAdConfig() {
    return adConfig;
  }

  /**
   * Returns isTest and isRewarded exactly as they were passed to the constructor.
   */
  public final boolean isTestMode() {
    return isTest;
  }

  public final boolean isRewardedSlot() {
    return isRewarded;
  }
}

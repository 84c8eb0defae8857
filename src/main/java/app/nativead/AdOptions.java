/*
 * Immutable ad options built through the nested mutable builder. Each setter stores one value and
 * returns the builder, and build copies all six values into a new AdOptions through the builder's
 * static getters. Later changes to the builder do not affect options already built, though the
 * VideoOptions reference is shared.
 */
package app.nativead;

import adsapi.VideoOptions;

public final class AdOptions {
  public final boolean returnUrls;
  public final int adChoicesPlacement;
  public final boolean requestMultipleImages;
  public final int mediaAspectRatio;
  public final VideoOptions adListener;
  public final boolean startMuted;

  /**
   * The placeholder argument is not read, and build passes null for it.
   */
  public AdOptions(AdOptionsBuilder builder, AdPlaceholder placeholder) {
    this.returnUrls = AdOptionsBuilder.getReturnUrls(builder);
    this.adChoicesPlacement = AdOptionsBuilder.getAdChoicesPlacement(builder);
    this.requestMultipleImages = AdOptionsBuilder.getRequestMultipleImages(builder);
    this.mediaAspectRatio = AdOptionsBuilder.getMediaAspectRatio(builder);
    this.adListener = AdOptionsBuilder.getAdListener(builder);
    this.startMuted = AdOptionsBuilder.getStartMuted(builder);
  }

  public boolean isRequestMultipleImages() {
    return this.requestMultipleImages;
  }


  public int getMediaAspectRatio() {
    return this.mediaAspectRatio;
  }

  public VideoOptions getAdListener() {
    return this.adListener;
  }


  public final boolean isStartMuted() {
    return this.startMuted;
  }

  public boolean getReturnUrls() {
    return this.returnUrls;
  }

  public int getAdChoicesPlacement() {
    return this.adChoicesPlacement;
  }

  public static final class AdOptionsBuilder {

    public VideoOptions adListener;
    /**
     * These defaults apply when no setter runs: no URLs, placement 0, a single image, aspect ratio
     * 1, not muted, and a null listener.
     */
    public boolean returnUrls = false;
    public int adChoicesPlacement = 0;
    public boolean requestMultipleImages = false;
    public int mediaAspectRatio = 1;
    public boolean startMuted = false;

    /**
     * These static accessors let the AdOptions constructor read the builder's fields, returning
     * their current values at that moment.
     */
    public static boolean getRequestMultipleImages(AdOptionsBuilder builder) {
      return builder.requestMultipleImages;
    }

    public static boolean getStartMuted(AdOptionsBuilder builder) {
      return builder.startMuted;
    }

    public static int getAdChoicesPlacement(AdOptionsBuilder builder) {
      return builder.adChoicesPlacement;
    }

    public static VideoOptions getAdListener(AdOptionsBuilder builder) {
      return builder.adListener;
    }

    public static int getMediaAspectRatio(AdOptionsBuilder builder) {
      return builder.mediaAspectRatio;
    }
    public static boolean getReturnUrls(AdOptionsBuilder builder) {
      return builder.returnUrls;
    }

    public AdOptionsBuilder setStartMuted(boolean startMuted) {
      this.startMuted = startMuted;
      return this;
    }

    /**
     * Each call yields a new snapshot, so one builder can produce several options objects with
     * different settings.
     */
    public AdOptions build() {
      return new AdOptions(this, null);
    }


    public AdOptionsBuilder setAdListener(VideoOptions adListener) {
      this.adListener = adListener;
      return this;
    }


    public AdOptionsBuilder setAdChoicesPlacement(int adChoicesPlacement) {
      this.adChoicesPlacement = adChoicesPlacement;
      return this;
    }

    public AdOptionsBuilder setReturnUrls(boolean returnUrls) {
      this.returnUrls = returnUrls;
      return this;
    }

    public AdOptionsBuilder setRequestMultipleImages(boolean requestMultipleImages) {
      this.requestMultipleImages = requestMultipleImages;
      return this;
    }

    public AdOptionsBuilder setMediaAspectRatio(int mediaAspectRatio) {
      this.mediaAspectRatio = mediaAspectRatio;
      return this;
    }
  }
}

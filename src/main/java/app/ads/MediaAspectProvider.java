/*
 * Exposes the media details of a NativeAdHolder: a media view image, aspect ratio, playback time,
 * duration and video controller. Each remote call is wrapped so that a RemoteException is logged
 * and becomes a neutral result of null, 0f or false. Most methods first read a feature flag from
 * AdServiceRegistry and return that neutral value when the flag is off. An image passed to
 * setVideoMediaView is kept in cachedImage and is used ahead of the holder's own image.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import ads.client.AdServiceRegistry;
import ads.client.VideoController;

public final class MediaAspectProvider extends MediaContentStub {
  public final NativeAdHolder videoHolder;
  public ObjectWrapper cachedImage;

  public MediaAspectProvider(NativeAdHolder holder) {
    this.videoHolder = holder;
  }

  @Override
  public final ObjectWrapper getVideoMediaView() {
    // A view supplied through setVideoMediaView wins. Otherwise the holder image's session is
    // returned, or null when there is no image.
    if (cachedImage != null) {
      return cachedImage;
    }
    MediaInfoService image = videoHolder.getImage();
    if (image == null) {
      return null;
    }
    try {
    return image.getSession();
    } catch (RemoteException e) {
      AdLog.warn("Remote exception getting the image.", e);
      return null;
    }
  }

  /**
   * Aspect ratio for a drawable. Uses its intrinsic size. If the drawable is empty, {@code 0f} is
   * returned.
   */
  public static float drawableAspectRatio(ObjectWrapper drawable) {
    if (drawable == null) {
      return 0f;
    }
    Drawable unwrappedDrawable = (Drawable) ObjectUnwrapper.unwrap(drawable);
    if (unwrappedDrawable == null) {
      return 0f;
    }
    // Android reports -1 for a missing intrinsic dimension, so either one being -1 gives 0f. For
    // example, 1280 by 720 gives 1280 / 720, about 1.78.
    if (unwrappedDrawable.getIntrinsicWidth() != -1
        && unwrappedDrawable.getIntrinsicHeight() != -1) {
      return ((float) unwrappedDrawable.getIntrinsicWidth())
          / unwrappedDrawable.getIntrinsicHeight();
    }
    return 0f;
  }

  @Override
  public final float getAspectRatio() {
    // Sources are tried in order: an explicit media scale, then the video controller's ratio, then
    // the cached image or the holder's image.
    if (!(Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.VIDEO_ASPECT_FLAG)) {
      return 0f;
    }

    // Any nonzero media scale is returned as is, without consulting the controller or the image.
    if (videoHolder.getMediaScale() != 0f) {
      return videoHolder.getMediaScale();
    }
    if (videoHolder.getVideoController() != null) {
      try {
        return videoHolder.getVideoController().getAspectRatio();
      } catch (RemoteException e) {
        AdLog.warn("Remote exception getting video controller aspect ratio.", e);
        return 0f;
      }
    }

    float assetAspectRatio = 0f;

    // The cached image is measured by its drawable's intrinsic size alone and never falls back to
    // the holder's image.
    if (cachedImage != null) {
      assetAspectRatio = drawableAspectRatio(cachedImage);
    } else {
      MediaInfoService image = videoHolder.getImage();
      if (image != null) {
        try {
        // When neither value is -1, getVersion divided by getCount gives the ratio; for example,
        // 300 and 250 give 1.2. If that leaves 0f, the session drawable's intrinsic size is tried
        // next.
        if (image.getVersion() != -1 && image.getCount() != -1) {
          assetAspectRatio = ((float) image.getVersion()) / image.getCount();
        }
        if (assetAspectRatio == 0f) {
          assetAspectRatio = drawableAspectRatio(image.getSession());
        }
        } catch (RemoteException e) {
          // Each remote call here runs before any nonzero ratio is stored, so a failure always
          // ends in 0f.
          AdLog.warn("Remote exception getting the image's aspect ratio.", e);
        }
      }
    }
    return assetAspectRatio;
  }

  @Override
  public final float getCurrentTime() {
    if (!(Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.VIDEO_CONTROLLER_FLAG)) {
      return 0f;
    }

    try {
    // Without a controller, the current time is 0f.
    return videoHolder.getVideoController() != null ? videoHolder.getVideoController().getCurrentTime() : 0f;
    } catch (RemoteException e) {
      AdLog.warn("Remote exception getting video current time.", e);
      return 0f;
    }
  }

  @Override
  public final float getDuration() {
    if (!(Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.VIDEO_CONTROLLER_FLAG)) {
      return 0f;
    }

    try {
    return videoHolder.getVideoController() != null ? videoHolder.getVideoController().getDuration() : 0f;
    } catch (RemoteException e) {
      AdLog.warn("Remote exception getting video duration.", e);
      return 0f;
    }
  }

  @Override
  public final boolean hasVideoContent() {
    if (!(Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.VIDEO_CONTROLLER_FLAG)) {
      return false;
    }

    // True only when the controller flag is on and the holder has a controller.
    return videoHolder.getVideoController() != null;
  }

  @Override
  public final VideoController getVideoController() {
    if (!(Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.VIDEO_CONTROLLER_FLAG)) {
      return null;
    }

    return videoHolder.getVideoController();
  }

  @Override
  public final void setVideoMediaView(ObjectWrapper image) {
    // Stored without a flag check. A null value makes getVideoMediaView and getAspectRatio go back
    // to the holder's image.
    this.cachedImage = image;
  }

  @Override
  public final void setVideoCallbacks(VideoCallbacks mediaExtension) {
    if (!(Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.VIDEO_CONTROLLER_FLAG)) {
      return;
    }

    // Callbacks are forwarded only to a VideoPlaybackController. Any other controller, or no
    // controller, leaves them unregistered without error.
    if (videoHolder.getVideoController() instanceof VideoPlaybackController) {
      ((VideoPlaybackController) videoHolder.getVideoController()).setVideoCallbacks(mediaExtension);
    }
  }
}

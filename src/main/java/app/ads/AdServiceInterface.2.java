package app.ads;

import android.os.IInterface;

/**
 * Binder interface for setting an ad's content and view, reaching its controllers and destroying
 * it.
 */
public interface AdServiceInterface extends IInterface {
  void setAdContent(ObjectWrapper adLayout, AdsApiTypes accountId);

  void setView(ObjectWrapper view);

  FlagRegistry.VideoController getVideoController();

  MediaContentInterface getMediaController();

  void destroy();
}

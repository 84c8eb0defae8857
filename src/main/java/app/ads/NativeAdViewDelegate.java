/*
 * Binder interface for a native ad view: set content and view through ObjectWrapper, get the video
 * and media controllers, and destroy.
 */
package app.ads;

import android.os.IInterface;
import ads.client.VideoController;

public interface NativeAdViewDelegate extends IInterface {
  void setAdContent(ObjectWrapper adLayout, ObjectWrapper accountId);

  void setView(ObjectWrapper view);

  VideoController getVideoController();

  MediaController getMediaController();

  void destroy();
}

/*
 * Host contract an ad presenter works against, on top of ConfigSource, ViewProvider and Lifecycle.
 * It supplies the ad unit, the Activity and Context, configuration and the loaded response. It
 * keeps retry, slot and request counters and takes visibility, orientation, color and suppression
 * changes. It also stores precache listeners and a video playback controller for its ad.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import ads.ServiceBundle;

public interface ActivityAdHost extends ConfigSource, ViewProvider, Lifecycle {

   String getAdUnitId();

   String getAdUnitPath();

   Activity getActivity();

   Context getContext();

   VersionInfo getVersionInfo();

   int getAdCount();

   int getAdType();

   ServiceBundle getServiceBundle();

   ActivityConfig getActivityConfig();

   DeprecatedFlagStore getDeprecatedFlagStore();

   AdResponse getAdResponse();

   int getRetryCount();

   void setRetryCount(int retryCount);

   void setSlotCount(int slotCount);

   int getRequestCount();

   void setCount(int count);

   void reset();

   void onVisibilityChanged(boolean visible, long timestamp);

   /** Told by VideoPlaybackController when the ad's video has played to its end. */
   void notifyEnded();

   void setBackgroundColor(int color);

   void startLoading();

   void setOrientation(int orientation);

   void setSuppressed(boolean suppressed);

   /**
    * Precache listeners are fetched and set by the same string key, so callers must use matching
    * keys for the pair.
    */
   PrecacheListener getPrecacheListener(String key);

   void setPrecacheListener(String key, PrecacheListener listener);

   VideoPlaybackController getVideoPlaybackController();

   void setVideoPlaybackController(VideoPlaybackController controller);

   FlagEntry getFlagEntry();

   AdConfiguration getAdInfo();

   int getSlot();
}

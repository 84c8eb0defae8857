package app.ads;

import android.content.Context;
import app.util.Clock;

/** Shows a rewarded video. */
public final class RewardedVideoShower implements AdShower {
  public final ValueBundle bundle;

  public RewardedVideoShower(ValueBundle videoAd) {
    this.bundle = videoAd;
  }

  @Override
  public final void show(boolean shouldMute, Context context, TimedShowSet adLoaderCallback)
      throws StorageException {
    // The adapter must be an AdClientWrapper; the mute flag is applied before showVideo.
    try {
        AdClientWrapper ad;
        ad = (AdClientWrapper) bundle.value;
        ad.setImmersiveMode(shouldMute);
        ad.showVideo();
    } catch (JsonTypeException e) {
      AdLog.warn("Cannot show rewarded video.", e);
      // Only the cause is wrapped, so the JsonTypeException itself is not in the new chain.
      throw new StorageException(e.getCause());
    }
  }
}

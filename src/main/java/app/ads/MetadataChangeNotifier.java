/*
 * Callback that sends the ad source's current playlist metadata to a player event listener, which
 * arrives as a plain Object.
 */
package app.ads;

public final class MetadataChangeNotifier implements ValueCallback3 {
  public final AdSource adSource;

  public MetadataChangeNotifier(final AdSource adSource) {
    this.adSource = adSource;
  }

  @Override
  public final void onValue(final Object listener) {
    final AdSource adSource = this.adSource;
    // The argument must be a PlayerEventListener, or the cast throws.
    PlayerEventListener eventListener = (PlayerEventListener)listener;
    int state = PlayerInternals.STATE;
    eventListener.onPlaylistMetadataChanged(adSource.playbackState.playlistMetadata);
  }
}

/*
 * Turns playback controls into calls on the owner's listener. Each call reads the listener and the
 * timestamp from the owner again and passes the timestamp first.
 */
package app.ads;

import ads.client.AdErrorParcel;

public final class PlaybackControlsAdapter extends PlaybackBase {
  public final RemoteSignalCaller owner;

  public PlaybackControlsAdapter(RemoteSignalCaller owner) {
    this.owner = owner;
  }

  @Override
  public void play() {
    RemoteSignalCaller.getListener(owner).start(RemoteSignalCaller.getTimestamp(owner));
  }

  @Override
  public void stop() {
    RemoteSignalCaller.getListener(owner).stop(RemoteSignalCaller.getTimestamp(owner));
  }

  @Override
  public void seek(int position) {
    // seek and setVolume both call update, so the listener can tell them apart only by the second
    // argument, a position or volume.value.
    RemoteSignalCaller.getListener(owner).update(RemoteSignalCaller.getTimestamp(owner), position);
  }

  @Override
  public void setVolume(AdErrorParcel volume) {
    RemoteSignalCaller.getListener(owner).update(RemoteSignalCaller.getTimestamp(owner), volume.value);
  }

  @Override
  public void setQueue(TrackList tracks) {
    RemoteSignalCaller.getListener(owner).setQueue(RemoteSignalCaller.getTimestamp(owner), tracks);
  }

  @Override
  public void pause() {
    RemoteSignalCaller.getListener(owner).pause(RemoteSignalCaller.getTimestamp(owner));
  }

  @Override
  public void skip() {
    RemoteSignalCaller.getListener(owner).skip(RemoteSignalCaller.getTimestamp(owner));
  }
}

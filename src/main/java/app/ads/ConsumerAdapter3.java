/*
 * Passes the captured state's timeline and index to each PlayerListener it is handed.
 */
package app.ads;

public final class ConsumerAdapter3 implements ValueCallback3 {
  public final PlaybackState target;
  public final int index;

  public ConsumerAdapter3(PlaybackState target, int index) {
    this.target = target;
    this.index = index;
  }

  @Override
  public final void onValue(Object o) {
    // A value of another type throws ClassCastException.
    PlayerListener listener = (PlayerListener) o;
    int code = PlayerCore.CODE;
    listener.onTimelineChanged(target.timeline, index);
  }
}
